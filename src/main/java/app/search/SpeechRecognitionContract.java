/*
 * Builds the Android speech recognition request in F and turns its result into text in X. X
 * returns the first recognized phrase when the result code is -1 (RESULT_OK) and data came back,
 * and an empty string otherwise.
 */
package app.search;

import android.content.Intent;

import checks.ResultRenderers;
import collections.EmptyValues;

import com.google.android.gms.internal.measurement.o4_2;

import java.util.List;
import java.util.Locale;

import jp.beltelor.android.img.R;

public final class SpeechRecognitionContract extends o4_2 {
    @Override
    public final Object X(final Intent intent, final int resultCode) {
        if (resultCode == -1 && intent != null) {
            List matches = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            // A missing results extra is treated like an empty list, falling through to the
            // empty-string result.
            if (matches == null) {
                matches = EmptyValues.LIST;
            }

            if (!matches.isEmpty()) {
                final Object first = matches.get(0);
                ResultRenderers.checkValue(first, "matches[0]");
                return (String) first;
            }
        }
        return "";
    }

    @Override
    public final Intent F(final androidx.activity.n_2 context, final Object input) {
        ((Number) input).intValue();
        ResultRenderers.checkParameter(context, "context");
        final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("calling_package", context.getPackageName());
        intent.putExtra("android.speech.extra.PROMPT", context.getResources().getText(R.string.app_name));
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // Up to five candidates are requested, but X keeps only the first.
        intent.putExtra("android.speech.extra.MAX_RESULTS", 5);
        intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().getLanguage());

        return intent;
    }
}
