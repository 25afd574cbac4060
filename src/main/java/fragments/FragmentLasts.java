/*
 * Lists video files from a fixed folder on external storage in a three-column grid, in reverse
 * order of the directory listing, and shows a banner ad at the bottom. The list is rebuilt in
 * every onResume; a second folder is tried when the first is missing, and an empty text replaces
 * the grid when no files are found. onViewCreated uses the Facebook banner when Const.bannerIdFan
 * is set and AdMob otherwise, and the Facebook listener falls back to AdMob. onCreate must set
 * preferences before onViewCreated or addAdMobBanner runs.
 */
package fragments;

import adapter.AdapterVideos;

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

public class FragmentLasts extends Fragment {

    private OnFragmentInteractionListener listener;
    private String param1;
    private String param2;
    private RecyclerView recyclerView;
    private AdapterVideos adapter;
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
        // listener stays null when the host does not implement the interface.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    }
       @Override
       public void onDetach() {
           super.onDetach();
           listener = null;
       }

       @Override
       public void onResume() {
           super.onResume();
           // If the first folder is missing, the second is used without checking it, and listFiles
           // then returns null.
           File directory = new File(Environment.getExternalStorageDirectory()+ File.separator+"Android/data/com.zhiliaoapp.musically/cache/video/cache");
           if (!directory.exists()) {
               directory = new File(Environment.getExternalStorageDirectory()+ File.separator+"Android/data/com.zhiliaoapp.musically/files/videos");
           }
           // A fresh list on each resume keeps entries from piling up across resumes.
           videos = new ArrayList<>();
           File[] files = directory.listFiles();
           // When listFiles gives null, no adapter is set and videos stays empty, so the empty
           // text shows.
           if(files!=null) {
               for (File file : files) {
                   videos.add(new DataVideos(file,file.getName(),file.getAbsolutePath()));
               }
               // newest last in the folder listing, so show them in reverse
               List<DataVideos> newestFirst = new ArrayList<>();
               // Walks from the end: a listing of [a, b, c] becomes [c, b, a], while videos keeps
               // the listing order.
               for (int j = videos.size() - 1; j >= 0; j--) {
                   newestFirst.add(videos.get(j));
               }
               adapter = new AdapterVideos(getContext(), newestFirst, getActivity());
               recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
               recyclerView.setItemAnimator(new DefaultItemAnimator());
               recyclerView.setAdapter(adapter);
           }
           // videos is never null here; the empty branch covers both a missing folder and a folder
           // with no files.
           if (videos != null && videos.isEmpty()) {
               recyclerView.setVisibility(View.GONE);
               emptyView.setVisibility(View.VISIBLE);
               emptyView.setText(getString(R.string.recentlist_empty));
           } else {
               recyclerView.setVisibility(View.VISIBLE);
               emptyView.setVisibility(View.GONE);

           }
       }





/**
 * Has no methods; a host that implements it is only stored in listener.
 */
interface OnFragmentInteractionListener {
    }
}
