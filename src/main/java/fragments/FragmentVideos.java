/*
 * Lists the files of a fixed download folder on external storage in a three-column grid, in
 * directory-listing order. It picks the banner ad the same way as FragmentLasts: Facebook when
 * Const.bannerIdFan is set, AdMob otherwise or as the fallback. Loading happens in
 * setUserVisibleHint rather than onResume, and only once the view exists; onViewCreated replays a
 * visible hint that arrived before it. onCreate must set preferences before onViewCreated and
 * addAdMobBanner run.
 */
package fragments;

import adapter.AdapterDownloads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import datamodel.DataVideos;

import getlikes.musicallytiktokfollowers.tiktokvideos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.Const;

public class FragmentVideos extends Fragment {

    private OnFragmentInteractionListener listener;
    private String param1;
    private String param2;
    private RecyclerView recyclerView;
    private AdapterDownloads adapter;
    private List<DataVideos> videos = new ArrayList<>();
    private TextView emptyView;
    private RelativeLayout adContainer;
    private AdView fbAdView;
    private SharedPreferences preferences;
    /**
     * Needs preferences and adContainer already set; does nothing when the fragment has no
     * activity or the stored AdMob id is empty, so the container can stay blank.
     */
    private void addAdMobBanner() {
        String idAdmob = preferences.getString(Const.bannerIdAdmob, "");
        if (getActivity() != null && !idAdmob.isEmpty()) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getActivity());
            adView.setAdSize(AdSize.e);
            adView.setAdUnitId(idAdmob);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("asdds").build();
            adView.loadAd(adRequest);
            adContainer.addView(adView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here because both onViewCreated and the ad callbacks rely on preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares FragmentLasts' layout, so the same view ids are looked up below.
        return inflater.inflate(R.layout.fragment_last_musically, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclveiwlist);
        adContainer = view.findViewById(R.id.ad_viewbottom);
        emptyView =  view.findViewById(R.id.text_empty);
        String bannerFbId  = preferences.getString(Const.bannerIdFan, "");
        // An empty Facebook id skips that network and goes straight to AdMob.
        if(bannerFbId.isEmpty()){
            addAdMobBanner();
        }else {
            fbAdView = new AdView(getActivity(), bannerFbId, com.facebook.ads.AdSize.e_3);
            fbAdView.setAdListener(new AdListener() {
                // This callback adds an AdMob banner unconditionally.
                @Override
                public final void a() {
                    addAdMobBanner();
                }

                // Falls back to AdMob when the Facebook banner cannot be shown.
                @Override
                public final void b() {
                    if (fbAdView != null) {
                        // The Facebook view goes into adContainer only when fbAdView.a() is false;
                        // when it is true, AdMob is used instead.
                        if (!fbAdView.a()) {
                            adContainer.addView(fbAdView);
                            return;
                        }
                        addAdMobBanner();
                    } else {
                        addAdMobBanner();
                    }
                }
            });
            fbAdView.a_3.b();
        }
        // A hint that came before the view could not list the files; list them now.
        if (getUserVisibleHint()) {
            // Calls the override below, which repeats super.setUserVisibleHint(true) and then
            // loads the list.
            setUserVisibleHint(true);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Nothing is reloaded here; the list refreshes only through setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Needs the views that onViewCreated sets; a hint delivered before them waits for it.
        if (isVisibleToUser && getView() != null) {
            File directory = new File(Environment.getExternalStorageDirectory().toString() + "/LikeTiktokVid/Videos");
            if (!directory.exists()) {
                directory = new File(Environment.getExternalStorageDirectory().toString() + "/LikeTiktokVid/Videos");
            }
            // A fresh list each time replaces the earlier load instead of adding to it.
            videos = new ArrayList<>();
            File[] files = directory.listFiles();
            // A null or zero-length listing skips the adapter setup, leaving any earlier adapter
            // in place behind the hidden grid.
            if(files!=null && files.length>0) {
                for (File file : files) {
                    videos.add(new DataVideos(file,file.getName(),file.getAbsolutePath()));
                }
                // Unlike FragmentLasts, the files keep their listing order.
                adapter = new AdapterDownloads(getContext(), videos, getActivity());
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
            // videos is never null here, so the empty text shows whenever no file was found.
            if (videos != null && videos.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(getString(R.string.recentlist_emptydownload));
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Has no methods; a host that implements it is only stored in listener.
     */
    interface OnFragmentInteractionListener {
    }
}
