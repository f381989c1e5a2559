package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of ShareActivity, in place of the generated base class it had. The int told merged kinds of
 * that class apart; it picks nothing here.
 */
public class ActivityBase extends AppCompatActivity {
    public ActivityBase(final int kind) {
    }
}
