/*
 * Binds the asd_mt_homepage layout, whose root is a LinearLayout, to its one required FrameLayout,
 * frameContainer. inflate builds the tree and passes the root to bind, which checks for that view
 * before calling the private constructor.
 */
package com.belnevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevik.R;

/**
 * View binding for asd_mt_homepage.
 */
public final class AsdMtHomepageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    private AsdMtHomepageBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AsdMtHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AsdMtHomepageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached, with LayoutParams from parent; a true attachToParent
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.asd_mt_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AsdMtHomepageBinding bind(@NonNull View rootView) {
        // With one view there is no labeled block; a missing frame_container throws at once with
        // its resource name.
        int id = R.id.frame_container;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new AsdMtHomepageBinding((LinearLayout) rootView, frameContainer);
    }
}
