/*
 * Lists the files stored for one team visit application and lets the user pick a new file with the
 * system content picker and upload it. initBundle reads the visit item, whose apply id getFiles
 * and the upload both send together with fileType. initData builds the adapter over mFiles, and
 * onLoadData fills it through getFiles. A picked uri goes to FileUploadHelper, and a successful
 * upload fetches the whole list again. Subclasses change the kind of file through fileType,
 * mimeType, addText and onFileClick.
 */
package com.solnevex.funciton.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorFile;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.utils.FileUploadHelper;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The files uploaded for a team visit (argument "TeamVisitorItem"), loaded when the page shows, and
 * the button that picks a file and uploads it. The photo page (TeamVisitorUpImageFragment) is the same
 * for images.
 */
public class TeamVisitorUpFileFragment extends ViewPagerFragment {

    /** Request code of the file picker. */
    static final int PICK_FILE = 1;

    @BindView(R.id.rv_file)
    RecyclerView mRvFile;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    /**
     * The adapter and a subclass's onFileClick both read this list by position. It is final and
     * only cleared and refilled in place.
     */
    protected final List<TeamVisitorFile> mFiles = new ArrayList<>();
    private CommonAdapter<TeamVisitorFile> mAdapter;
    /**
     * The "TeamVisitorItem" argument is required, because getFiles and the upload read its apply
     * id with no null check.
     */
    private TeamVisitorItem mItem;

    /** 1 photos, 2 files. */
    protected int fileType() {
        // The same number goes to the list query as text and to the upload as an Integer, so both
        // requests refer to the same kind of file.
        return 2;
    }

    /** What the picker offers. */
    protected String mimeType() {
        return "*/*";
    }

    protected String addText() {
        return "上传文件";
    }

    /** A tap on an uploaded entry (files: nothing). */
    protected void onFileClick(View view, int position) {
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.team_visit_up_file_fragment, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mItem = (TeamVisitorItem) bundle.getSerializable(TeamVisitorItem.class.getSimpleName());
    }

    @Override
    protected void initData() {
        mTvAdd.setText(addText());
        mRvFile.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<TeamVisitorFile>(mContext, R.layout.team_visit_file_item, mFiles) {
            @Override
            protected void convert(ViewHolder holder, TeamVisitorFile item, int position) {
                holder.setText(R.id.name, item.getFile_name());
                // The create time is reformatted from PATTERN_YMD_HMS to PATTERN for display.
                holder.setText(R.id.time, DateUtil.formatString(item.getCreate_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row position is passed to the hook; the image page uses it as an index into
                // mFiles.
                onFileClick(view, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvFile.setAdapter(mAdapter);
    }

    @Override
    protected void onLoadData() {
        getFiles();
    }

    @OnClick({R.id.tv_add})
    @Override
    public void limitClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to items that can be
            // opened as a stream, which FileUploadHelper needs in order to read the bytes.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType());
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, PICK_FILE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, does nothing.
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Map<String, Object> params = new HashMap<>();
            // The map takes Objects because FileUploadHelper adds the name and base64 content and
            // posts it all as JSON.
            params.put("visitor_team_apply_id", mItem.getVisitor_team_apply_id());
            params.put("file_type", fileType());
            FileUploadHelper.upload(mContext, SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamFileUpload"), data.getData(), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("上传成功");
                    // After a successful upload the list is fetched again rather than appended to,
                    // so the new entry appears as the server stored it.
                    getFiles();
                }
            });
        }
    }

    private void getFiles() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/GetVisitorTeamFileList");
        Map<String, String> params = new HashMap<>();
        params.put("visitor_team_apply_id", mItem.getVisitor_team_apply_id());
        params.put("file_type", "" + fileType());
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A reply that arrives after unbind has nulled the views is dropped.
                if (mRvFile == null) {
                    return;
                }
                // The list is cleared before adding, so a null parse result leaves it empty and
                // shows the empty text.
                mFiles.clear();
                List<TeamVisitorFile> list = JSONObject.parseArray(result.getRepData(), TeamVisitorFile.class);
                if (list != null) {
                    mFiles.addAll(list);
                }
                mEmptyTv.setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        }, false);
    }
}
