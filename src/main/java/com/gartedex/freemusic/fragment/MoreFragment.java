/*
 * Settings-style page with rows for recently played, liked songs, cache clearing, privacy policy
 * and an about dialog, all routed through one onClick switch on the view id. The recent and liked
 * rows push a RecentlyLikeFragment titled by a string resource. The counts beside them are
 * reloaded from the play service each time the page becomes visible to the user.
 */
package com.gartedex.freemusic.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.activity.PrivacyPolicyActivity;
import com.gartedex.freemusic.base.BaseFragment;
import com.gartedex.freemusic.entity.Music;

import java.util.List;

import unnamed.CacheCleaner;
import unnamed.DeviceInfo;
import unnamed.DialogHelper;

public class MoreFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = MoreFragment.class.getSimpleName();
    /**
     * Built on the first About tap and reused; its message, including the version name, is fixed
     * at that point.
     */
    protected DialogHelper.Builder aboutDialog;
    private List<Music> likeList = null;
    private List<Music> recentList = null;
    private TextView likeNumText;
    private TextView recentlyNumText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        // All five rows share this fragment as listener, so a new row also needs a matching case
        // in onClick.
        rootView.findViewById(R.id.llRecently).setOnClickListener(this);
        rootView.findViewById(R.id.llMyLike).setOnClickListener(this);
        rootView.findViewById(R.id.llClearCache).setOnClickListener(this);
        rootView.findViewById(R.id.llPrivacyPolicy).setOnClickListener(this);
        rootView.findViewById(R.id.llAbout).setOnClickListener(this);
        likeNumText = rootView.findViewById(R.id.tvLikeNum);
        recentlyNumText = rootView.findViewById(R.id.tvRecentlyNum);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llRecently:
                // The two list rows differ only in the title string passed to newInstance.
                RecentlyLikeFragment recentFragment = RecentlyLikeFragment.newInstance(getResources().getString(R.string.recently_play));
                // add plus addToBackStack keeps this screen under the new one, so Back returns
                // here.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.frContent, recentFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.llMyLike:
                RecentlyLikeFragment likeFragment = RecentlyLikeFragment.newInstance(getResources().getString(R.string.my_like));
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.frContent, likeFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.llClearCache:
                // The memory cache is cleared before the disk cache, each through its own
                // CacheCleaner.from call, and the toast follows once both calls return.
                CacheCleaner.from(getActivity()).clearMemoryCache();
                CacheCleaner.from(getActivity()).clearDiskCache();
                showToast("clean success");
                break;
            case R.id.llPrivacyPolicy:
                startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
                break;
            case R.id.llAbout:
                if (aboutDialog == null) {
                    aboutDialog = new DialogHelper.Builder(getActivity());
                    aboutDialog.setCancelable(true);
                    aboutDialog.setCanceledOnTouchOutside(false);
                    aboutDialog.setTitle(getString(R.string.about));
                    aboutDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // For example, the app name followed by " v1.0" when the version name is 1.0.
                    aboutDialog.setMessage(getString(R.string.app_name) + " v" + DeviceInfo.getVersionName(getActivity()));
                }
                aboutDialog.create().show();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Any exception, including the NullPointerException getPlayService throws when there
            // is no service, is caught and dropped; each list then keeps its previous value, and a
            // still-null list leaves its label untouched.
            try {
                likeList = getPlayService().getLikeList();
                recentList = getPlayService().getRecentList();
            } catch (Exception e) {
            }
            if (likeNumText != null && likeList != null) {
                // The count is written directly before "songs" with no space, for example 12songs
                // for twelve liked tracks.
                likeNumText.setText(likeList.size() + "songs");
            }
            if (recentlyNumText != null && recentList != null) {
                recentlyNumText.setText(recentList.size() + "songs");
            }
        }
    }
}
