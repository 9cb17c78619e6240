/*
 * Offers an app update. It shows the version and notes and lets the user skip this version or open
 * the download address in the browser. The layout is inflated and bound in the constructor, so
 * callers can set version, text, URL and force mode before showing. The dismiss override blocks
 * closing for forced updates and only hides the dialog while a non-forced download runs, until
 * isLoadingOver is set. downLoadApk fetches the package through HttpClient, updates the progress
 * ring, writes the bytes to a file and hands it to the package installer.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvero.chain.R;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.ChannelManager;
import com.dorvero.chain.ui.base.ActivityManager;
import com.network.HttpClient;
import com.network.HttpResultHandler;
import com.utils.DateUtils;
import com.utils.FileUtils;
import com.utils.LocalStoreKeeper;
import com.utils.Utils;
import com.widget.AppToast;
import com.widget.circleprogress.CircleProgress;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UpdateApkDialog extends Dialog {

    @BindView(R.id.download_progress)
    CircleProgress downLoadProgress;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.ignore)
    Button ignore;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.text)
    TextView text;
    /**
     * Held for starting activities and showing toasts.
     */
    private Context context;
    /**
     * isLoading marks a running download, isForced comes from setforceUpdate, and isLoadingOver is
     * set once bytes arrive; all three feed the dismiss decision.
     */
    private boolean isLoading = false;
    private boolean isForced = false;
    private boolean isLoadingOver = false;
    private int versionCode = 1;
    private String downLoadName;
    /**
     * Empty by default, so onUpdateClick does nothing until setDownUrl supplies an http address.
     */
    String downUrl = "";

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public UpdateApkDialog(Context context) {
        super(context, R.style.alert_dialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_apk, null);
        // Binding against the inflated view rather than the content view lets every field be used
        // right after construction, before show.
        ButterKnife.bind(this, view);
        setContentView(view);
        // Initial ring value before any download progress arrives.
        downLoadProgress.setProgress(30);

    }

    @OnClick(R.id.ignore)
    void onCloseClick() {
        dismiss();
        // Stores versionCode combined with DateUtils.getDay() under the ignore-version key. The
        // ignore button is hidden for forced updates, so isForced does not block the dismiss here.
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_IGNORE_VERSION, versionCode + DateUtils.getDay());
    }

    @OnClick(R.id.update)
    void onUpdateClick() {
        // 交给系统浏览器下载安装包
        if (!TextUtils.isEmpty(downUrl) && downUrl.startsWith("http")) {
            Uri url=Uri.parse(downUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW,url);
            context.startActivity(intent);
        }
    }

    @Override
    public void dismiss() {
        // Decision example: with isLoading true and isForced false the user sees a toast and the
        // dialog is only hidden. With isForced true nothing happens. Once isLoadingOver is true
        // every call closes.
        if (!isLoadingOver) {
            //如果是下载情况可以隐藏，否则不允许消失
            if (isLoading && !isForced) {
                AppToast.showText(context, "切至后台下载...", AppToast.LENGTH_SHORT);
                // hide keeps the dialog alive so download callbacks can still update its views and
                // it can be shown again.
                hide();
                return;
            } else if (isForced) {
                return;
            }
        }
        super.dismiss();
    }

    public void setVersion(String versionName) {
        version.setText(versionName);
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUpdateText(String updateText) {
        text.setText(updateText);
    }

    public void setforceUpdate(boolean isForced) {
        if (isForced) {
            // Removes the skip option so a forced update cannot be ignored.
            ignore.setVisibility(View.GONE);
        }
        this.isForced = isForced;
    }

    public String getDownLoadName() {
        return downLoadName;
    }

    public void setDownLoadName(String downLoadName) {
        this.downLoadName = downLoadName;
    }

    /**
     * 下载apk包
     */
    private void downLoadApk() {

        // The download starts only when a non-empty download name has been set.
        if (!downLoadName.isEmpty()) {
            isLoading = true;
            HttpResultHandler httpResultHandler = new HttpResultHandler() {
                @Override
                public void onSuccess(Object result) {
                    // Set first so the dismiss calls later in this callback really close the
                    // dialog instead of hiding it.
                    isLoadingOver = true;
                    downLoadProgress.setPrefixText("安装中");
                    BufferedOutputStream bufferedOutputStream = null;
                    FileOutputStream fileOutputStream = null;
                    File file;
                    try {
                        file = new File(FileUtils.getFilesPath());
                        /**
                         * 不存在创建
                         */
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String name = Utils.getChannel() + "-" + Utils.getVersionCode() + ".apk";//获得下载文件的名称
                        file = new File(FileUtils.getAppLocalSDDir(), name);
                        fileOutputStream = new FileOutputStream(file);
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        // The handler delivers the whole package as one byte array, written in a
                        // single call.
                        byte[] buffer = (byte[]) result;
                        bufferedOutputStream.write(buffer);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // With isLoadingOver already true, this dismiss closes the dialog after a
                        // write error.
                        UpdateApkDialog.this.dismiss();
                        return;
                    } finally {
                        // Runs on both the success and error paths, so isLoading is cleared either
                        // way.
                        isLoading = false;
                        if (bufferedOutputStream != null) {
                            try {
                                bufferedOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The file is closed in the finally block before the installer is launched on
                    // it.
                    openFile(file);
                    UpdateApkDialog.this.dismiss();
                }

                @Override
                public void onProgress(float progress) {
                    // Fractional progress is truncated, so 42.9 shows as 42.
                    downLoadProgress.setProgress((int) progress);
                }

                @Override
                public void onFailure(int statusCode, Object message) {
                    isLoading = false;
                    downLoadProgress.setProgress(0);
                    // isForced and isLoading are cleared so the following dismiss really closes
                    // the dialog even for a forced update.
                    isForced = false;
                    UpdateApkDialog.this.dismiss();
                    AppToast.showText(getContext(), "下载失败", AppToast.LENGTH_SHORT);
                }
            };
            HttpClient.getInstance().get(downUrl, httpResultHandler);
        }
    }

    private void openFile(File file) {
        if (file == null) {
            return;
        }
        Intent intent = new Intent();
        // Required because the intent may be started outside an activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        // The package-archive MIME type routes the file to the system installer.
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        ActivityManager.getTopActivity().startActivity(intent);
        ChannelManager.getInstance().clear();
    }

}
