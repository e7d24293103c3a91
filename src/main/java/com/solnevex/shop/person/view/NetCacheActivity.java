/*
 * Shows how much space six cache folders take, clears them on confirmation, and toggles a
 * persisted "auto_play" setting. initData fills files in a fixed order and starts
 * countListAsyncTask, whose background thread sizes each folder through countList and reports back
 * through handler messages that update the labels on the main thread. Clean cache builds a confirm
 * dialog and shows it through DELETE_START_ALL; confirming runs delAll on another thread, which
 * deletes the folders, removes a stored preference keyed by MultiMediaList's simple name and posts
 * DELETE_END_ALL. files and counts are shared by the threads and the handler, and the handler
 * reads counts by index in files' order.
 */
package com.solnevex.shop.person.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMediaList;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.SwitchView;
import com.solnevex.park.person.R;
import com.solnevex.park.person.R2;
import com.solnevex.shop.person.utils.ZLPersonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NetCacheActivity extends BaseActivity {

	@BindView(R2.id.back)
	LinearLayout mLlBack;
	@BindView(R2.id.title)
	TextView mTvTitle;
	@BindView(R2.id.auto_play)
	SwitchView mAutoPlay;
	@BindView(R2.id.all_cache)
	TextView mAllCache;
	@BindView(R2.id.img_video_cache)
	TextView mImgVideoCache;
	@BindView(R2.id.audio_cache)
	TextView mAudioCache;
	@BindView(R2.id.clean_cache)
	TextView mCleanCache;
	/**
	 * Message codes for handler; each worker thread posts them so all view changes happen on the
	 * main thread.
	 */
	public final int SCAN_START_COUNT = 1;
	public final int SCAN_END_COUNT = 2;
	public final int DELETE_START_ALL = 3;
	public final int DELETE_END_ALL = 4;
	private boolean mAuto;
	private ZLPersonDialog dialog;
	/**
	 * Index order matters: 2 is voice, 0, 1, 3 and 4 count as image/video, and 5 counts only
	 * toward the total.
	 */
	private List<File> files = new ArrayList<>();
	/**
	 * One size per entry of files, in the same order, appended by countList.
	 */
	private List<Long> counts = new ArrayList<>();
	/**
	 * The no-argument Handler binds to the looper of the thread creating the activity, so
	 * handleMessage runs on the main thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SCAN_START_COUNT:
					mImgVideoCache.setText("-");
					mAudioCache.setText("-");
					mAllCache.setText("-");
					break;
				case SCAN_END_COUNT:
					String countStr = msg.getData().getString("key");
					// Example: sizes [100, 200, 50, 300, 400, 10] give image/video 100+200+300+400
					// = 1000, audio 50, and a total of 1060.
					long mImgVideoCacheLong = counts.get(0) + counts.get(1) + counts.get(3) + counts.get(4);
					long mAudioCacheLong = counts.get(2);
					mImgVideoCache.setText(SDCardUtils.getFormatSize(mImgVideoCacheLong));
					mAudioCache.setText(SDCardUtils.getFormatSize(mAudioCacheLong));
					mAllCache.setText(countStr);
					break;
				case DELETE_START_ALL:
					dialog.show();
					break;
				case DELETE_END_ALL:
					// Labels are set to zero directly after deletion, without a rescan.
					mImgVideoCache.setText("0.0Byte");
					mAudioCache.setText("0.0Byte");
					mAllCache.setText("0.0Byte");
					ToastUtils.toast("清除缓存成功!");
					dialog.dismiss();
					break;
			}
		}
	};

	@Override
	public void setRootView() {
		setContentView(R.layout.user_net_cache);
	}

	@Override
	protected void initData() {
		super.initData();
		mTvTitle.setText(getResources().getString(R.string.net_cache));
		// Concatenation uses the File's path string to build a subfolder of the app's internal
		// cache directory.
		files.add(new File(getCacheDir() + "/image_manager_disk_cache"));
		files.add(SDCardUtils.PHOTOPATH);
		files.add(SDCardUtils.PROPERTY_VOICE);
		files.add(SDCardUtils.PROPERTY_PIC);
		files.add(SDCardUtils.PROPERTY_VIDEO);
		files.add(SDCardUtils.PROPERTY_FILE);
		// The stored value is unboxed to boolean, with false when nothing is stored yet.
		mAuto = (boolean) SharedPreferencesHelper.get(NetCacheActivity.this, "auto_play", false);
		mAutoPlay.toggleSwitch(mAuto);
		//开始计算列表
		countListAsyncTask();
	}

	public void countListAsyncTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Sent first so all three labels show "-" while the scan runs.
				handler.sendEmptyMessage(SCAN_START_COUNT);
				String countStr = countList();
				Message message = new Message();
				message.what = SCAN_END_COUNT;
				Bundle bundle = new Bundle();
				// The handler reads the formatted total back under this same "key".
				bundle.putString("key", countStr);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}).start();
	}

	public void delAll() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the main thread; only the final message touches views.
				SDCardUtils.deleteListFolderFile(files);//删除文件
				SharedPreferencesHelper.remove(NetCacheActivity.this, MultiMediaList.class.getSimpleName());
				handler.sendEmptyMessage(DELETE_END_ALL);
			}
		}).start();
	}

	/**
	 * Called on the background thread; sums every folder into total and appends one count per
	 * folder, then returns the total as formatted text.
	 */
	public String countList() {
		long total = 0;
		for (File file : files) {
			try {
				// A folder whose size read throws adds nothing to the total and counts 0 at its index.
				long read = SDCardUtils.getFolderSize(file);
				total = total + read;
				counts.add(read);
				if (ZLConfig.isDebug) {
					String str = SDCardUtils.getFormatSize(read);
					ZLLogger.debug("Cach (Scan)：" + file.getAbsolutePath() + " -- > " + str);
				}
			} catch (Exception e) {
				counts.add(0L);
			}
		}
		return SDCardUtils.getFormatSize(total);
	}

	@OnClick({R2.id.back
			, R2.id.auto_play
			, R2.id.clean_cache
	})
	@Override
	public void limitClick(View view) {
		super.limitClick(view);
		if (view.getId() == R.id.back) {
			finish();
		} else if (view.getId() == R.id.auto_play) {
			// The switch is flipped and saved at once, so no separate save step exists.
			mAuto = !mAuto;
			mAutoPlay.toggleSwitch(mAuto);
			SharedPreferencesHelper.put(NetCacheActivity.this, "auto_play", mAuto);
		} else if (view.getId() == R.id.clean_cache) {
			// A new dialog is built on each tap and stored in the field, where the handler shows
			// and later dismisses it.
			dialog = new ZLPersonDialog(this).builderConfirmDialog();
			dialog.setConfirm(getResources().getString(R.string.comfirm_clean_cache), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					delAll();
				}
			});
			// Showing goes through the handler, so the dialog appears after limitClick returns.
			handler.sendEmptyMessage(DELETE_START_ALL);
		}
	}
}
