package jp.beltelor.android.img.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.lib.pref.AppSettings;

/**
 * Folder chooser for the download directory, used before API 29 (Q), where the app still writes
 * to file paths. It starts in the current download directory and lists its sub-folders; ".."
 * goes up one level. Save stores the folder shown as AppSettings.DownloadDirectory and closes;
 * Cancel and Back close without storing anything.
 */
public class SelectDirectoryActivity extends AppCompatActivity {

    private static final String PARENT = "..";

    /**
     * The folder on screen. The list rows stand for the entries of mEntries at the same index.
     */
    private File mCurrent = null;
    private final List<File> mEntries = new ArrayList<>();
    private ArrayAdapter<String> mAdapter = null;

    private TextView mPath = null;
    private Button mSave = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views are built with it.
        if (AppSettings.Theme.isDarkTheme(this)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Light);
        }
        super.onCreate(savedInstanceState);
        setContentView(createContentView());

        // DownloadDirectory.get creates the folder when it is missing, so the list can start there.
        showDirectory(new File(AppSettings.DownloadDirectory.get(this)));
    }

    /**
     * The path on top, the folder list in the middle and the Cancel and Save buttons below it.
     */
    private View createContentView() {
        final int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mPath = new TextView(this);
        mPath.setPadding(padding, padding, padding, padding);
        root.addView(mPath, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showDirectory(mEntries.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this, null, android.R.attr.buttonBarButtonStyle);
        cancel.setText(R.string.button_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        mSave = new Button(this, null, android.R.attr.buttonBarButtonStyle);
        mSave.setText(R.string.button_save);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.DownloadDirectory.set(SelectDirectoryActivity.this, mCurrent.getAbsolutePath());
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(mSave, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return root;
    }

    /**
     * Shows dir and its sub-folders, sorted by name with case ignored. Hidden folders (a name
     * starting with ".") are left out. A folder that cannot be listed shows only "..". Save is
     * enabled only for a folder the app can write to.
     */
    private void showDirectory(File dir) {
        mCurrent = dir;
        mPath.setText(dir.getAbsolutePath());
        mSave.setEnabled(dir.canWrite());

        List<File> children = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.getName().startsWith(".")) {
                    children.add(file);
                }
            }
        }
        Collections.sort(children, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });

        mEntries.clear();
        mAdapter.clear();
        File parent = dir.getParentFile();
        if (parent != null) {
            mEntries.add(parent);
            mAdapter.add(PARENT);
        }
        for (File child : children) {
            mEntries.add(child);
            mAdapter.add(child.getName());
        }
        mAdapter.notifyDataSetChanged();
    }
}
