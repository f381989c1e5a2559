/*
 * Runs the image upload screen. It inflates an ImageUploadView, makes its cancel button act like
 * the back key, and starts an image search for the URI passed in the fragment arguments. The URI
 * is stored in the arguments by newInstance(Uri) and read back in onActivityCreated. It is handed
 * to SearchByImageLoader only when there is no saved state, so a fragment restored after
 * recreation does not start a second search. onDetach cancels that search through the same loader.
 */
package jp.beltelor.android.img.app.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.models.loader.SearchByImageLoader;
import jp.beltelor.android.img.views.ImageUploadView;

public class ImageUploadFragment extends Fragment {
    // キーを定義
    private static final String KEY_URI = ImageUploadFragment.class.getSimpleName() + "_key_uri";
    // 画像アップロードビュー
    private ImageUploadView mView = null;
    // Intent URI
    private Uri mUri = null;

    public static final String TAG = ImageUploadFragment.class.getSimpleName();

    /**
     * Sets no arguments, so onActivityCreated reads a null URI and passes null to the search
     * loader.
     */
    public static ImageUploadFragment newInstance() {
        return new ImageUploadFragment();
    }

    /**
     * The URI travels in the arguments Bundle rather than a field, so it is still available when
     * the system re-creates the fragment from its saved arguments.
     */
    public static ImageUploadFragment newInstance(final Uri uri) {
        final ImageUploadFragment fragment = new ImageUploadFragment();
        final Bundle args = new Bundle();
        args.putParcelable(KEY_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // レイアウトを inflate する
        mView = (ImageUploadView) inflater.inflate(R.layout.fragment_image_upload, container, false);

        final View view = mView.findViewById(R.id.button_cancel);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // getActivity() is null once the fragment is detached, so a late click does
                // nothing instead of throwing.
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        return mView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // IntentのURIを取得
        final Bundle args = getArguments();
        // Fragments built with the no-argument factory have null arguments, which leaves mUri null
        // here.
        mUri = args != null ? args.getParcelable(KEY_URI) : null;

        // 初回のみ画像検索を開始
        if (savedInstanceState == null) {
            SearchByImageLoader.load(getContext(), mUri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the running search once the fragment leaves its activity; a recreated activity
        // keeps it, as the recreated fragment does not start it again.
        if (!requireActivity().isChangingConfigurations()) {
            SearchByImageLoader.cancel();
        }
    }
}
