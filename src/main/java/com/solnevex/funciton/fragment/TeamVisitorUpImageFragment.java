package com.solnevex.funciton.fragment;

import android.view.View;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.PicController;

/**
 * The photos uploaded for a team visit: the file page for images; a tap shows the photo.
 */
public class TeamVisitorUpImageFragment extends TeamVisitorUpFileFragment {

    @Override
    protected int fileType() {
        return 1;
    }

    @Override
    protected String mimeType() {
        return "image/*";
    }

    @Override
    protected String addText() {
        return "上传照片";
    }

    @Override
    protected void onFileClick(View view, int position) {
        PicController p = new PicController(getActivity());
        p.addView(view);
        p.addImageUrls(SolneVexConfig.getZLParkHttpUrl(mFiles.get(position).getFile_url()));
        p.setPosition(0);
        p.start();
    }
}
