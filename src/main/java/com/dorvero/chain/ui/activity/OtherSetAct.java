/*
 * A settings screen that shows how much storage the app's data takes up and clears it on request.
 * onCreate inflates the layout, binds the views and fills the size label through getSize. Tapping
 * the clean row runs DataCleanManager.cleanApplicationData on a new thread. When the cleanup ends,
 * the thread posts WHAT_RESULT to the base handler, and baseHandMessage then recomputes the size
 * and shows a toast. The push switch starts checked, and its listener does nothing.
 */
package com.dorvero.chain.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.utils.DataCleanManager;
import com.utils.FileUtils;
import com.utils.StatusBarUtil;
import com.widget.AppToast;

import java.io.File;

public class OtherSetAct extends AbstractAppCompatActivity{
	@BindView(R.id.bar_title)
	TextView title;
	@BindView(R.id.swch_push)
	Switch swchPush;
	@BindView(R.id.rl_cleandatata)
	RelativeLayout rlCleandatata;
	
	@BindView(R.id.tv_cache)
	TextView tvCache;

	Unbinder unbinder;
	/**
	 * This is the message code that the cleanup thread sends and that baseHandMessage matches.
	 */
	private final int WHAT_RESULT=1695701;
	

	@Override
	protected void baseHandMessage(Message msg) {
		super.baseHandMessage(msg);
		switch (msg.what) {
		case WHAT_RESULT:
			// The screen may have closed, and its views been unbound, before the cleanup ended.
			if (tvCache == null) {
				break;
			}
			// The total is measured again from the folders rather than set to zero, so the label
			// shows whatever the cleanup left behind.
			tvCache.setText(DataCleanManager.getFormatSize(getSize()));
			AppToast.showTextShort(this, "清理完成");
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_other);
		StatusBarUtil.setStatusBarColor(this, R.color.white);
		StatusBarUtil.StatusBarLightMode(this);
		setStatusBarUpper();
		// Binding must follow setContentView, because it looks up views in the inflated layout.
		// initView must follow binding, because it writes to the bound fields.
		unbinder = ButterKnife.bind(this);
		initView();
	}
    public void initView() {
    	 title.setText("其他设置");
    	 // The switch is forced on each time the screen is created, and toggling it has no effect
    	 // beyond its own state.
    	 swchPush.setChecked(true);
         swchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             }
         });
         tvCache.setText(DataCleanManager.getFormatSize(getSize()));
    }


    /**
     * Adds up the sizes of the internal cache, files, shared_prefs and databases folders. When
     * external storage is mounted, it also adds the external cache folder, the external files
     * folder and the FileUtils directory. Any exception stops the summing and returns the partial
     * total. For example, if the third folder throws, only the first two are counted.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private double getSize() {
        double size = 0;
        try {
            size += DataCleanManager.getFolderSize(getCacheDir());
            size += DataCleanManager.getFolderSize(getFilesDir());
            // These two paths are built from the package name under /data/data, not taken from a
            // Context method.
            size += DataCleanManager.getFolderSize(new File("/data/data/" + getPackageName() + "/shared_prefs"));
            size += DataCleanManager.getFolderSize(new File("/data/data/" + getPackageName() + "/databases"));
            // The external folders are only counted when storage is mounted, since
            // getExternalCacheDir and getExternalFilesDir can return null otherwise.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                size += DataCleanManager.getFolderSize(getExternalCacheDir());
                size += DataCleanManager.getFolderSize(getExternalFilesDir(null));
                size += DataCleanManager.getFolderSize(new File(FileUtils.getFileDirectory()));
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return size;
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // Unbinding sets the bound fields to null, which is why baseHandMessage checks tvCache. A
		 // second unbind would throw.
		 unbinder.unbind();
	}
	@OnClick({R.id.back,R.id.rl_cleandatata})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.back:
			OtherSetAct.this.finish();
			break;
		case R.id.rl_cleandatata:
			// File deletion runs off the calling thread. The thread keeps a reference to the
			// activity until the cleanup returns.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// No external files folder while external storage is unavailable.
					File externalFilesDir = getExternalFilesDir(null);
					DataCleanManager.cleanApplicationData(OtherSetAct.this, externalFilesDir == null ? null : externalFilesDir.getAbsolutePath(),FileUtils.getFileDirectory());
					// The label and toast are not updated here on the worker thread. The result is
					// handed to baseHandMessage through the handler instead.
					getBaseHandler().sendEmptyMessage(WHAT_RESULT);
				}
			}).start();
			break;
		}
	}
}
