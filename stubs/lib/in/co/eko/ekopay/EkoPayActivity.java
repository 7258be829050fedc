// Stand-in for the Eko AEPS SDK's EkoPayActivity (in.co.eko.ekopay): no fingerprint device can be driven here, so
// it answers at once as cancelled, with a "result" saying so.
package in.co.eko.ekopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class EkoPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("result", "No AEPS device is attached"));
        finish();
    }
}
