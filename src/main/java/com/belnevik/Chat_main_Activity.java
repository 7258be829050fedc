/*
 * Chat screen: inflates its layout with view binding and takes the action bar title from
 * ResponseString.getChatTitle() at creation time rather than from a string resource.
 */
package com.belnevik;

import android.os.Bundle;

import com.belnevik.databinding.ChatActivityMainBinding;
import com.norvalia.BeansLib.ResponseString;

public class Chat_main_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatActivityMainBinding b = ChatActivityMainBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        getSupportActionBar().setTitle(ResponseString.getChatTitle());
    }
}
