/*
 * Checks three settings screens under Robolectric, reading their views and toasts back.
 * OtherSetAct must report the cache size and clean it. AdviceActivity must refuse empty feedback
 * and accept real text. AboutActivity must show the app name and version.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvero.chain.ui.activity.AboutActivity;
import com.dorvero.chain.ui.activity.AdviceActivity;
import com.dorvero.chain.ui.activity.OtherSetAct;
import com.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Other settings (cache), feedback and about. */
public class SettingsTest extends AppTestBase {

    @Test
    public void cacheSizeShownThenCleaned() throws Exception {
        // A 10 MiB file in the app's cache directory, inside a subfolder, so the size count must
        // recurse.
        File cached = new File(context().getCacheDir(), "img/pic.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[10 * 1024 * 1024]);
        }
        // With external storage mounted, the download folder is counted once.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 1 MiB file in FileUtils' download directory; with the cache file this makes the 11 MB
        // expected below.
        File downloaded = new File(FileUtils.getFileDirectory(), "app.apk");
        downloaded.getParentFile().mkdirs();
        Files.write(downloaded.toPath(), new byte[1024 * 1024]);
        OtherSetAct settings = Robolectric.buildActivity(OtherSetAct.class).setup().get();
        TextView size = (TextView) settings.findViewById(R.id.tv_cache);
        // The X5 SDK keeps writing a small log beside it, so only the megabytes are exact.
        assertTrue(size.getText().toString(), size.getText().toString().matches("11\\.[01]MB"));

        // Cleaning ends with the 清理完成 toast, which the wait uses as its signal.
        settings.findViewById(R.id.rl_cleandatata).performClick();
        waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        // Only a small remainder is left, shown as B or KB with one decimal, and both written
        // files are gone.
        assertTrue(size.getText().toString(), size.getText().toString().matches("\\d+\\.\\dK?B"));
        assertFalse(cached.exists());
        assertFalse(downloaded.exists());
    }

    @Test
    public void feedbackEmptyRefusedThenSent() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // An empty field is refused locally with a toast, and the screen stays open.
        advice.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());

        ((EditText) advice.findViewById(R.id.et_advice)).setText("文章加载有点慢");
        waitFor(() -> true); // lets ButterKnife's click debouncer re-enable
        // With text entered, the submission is sent and the screen finishes with the 提交成功 toast.
        advice.findViewById(R.id.bt_submit).performClick();
        waitFor(advice::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("链资讯", ((TextView) about.findViewById(R.id.tv_appname)).getText().toString());
        // The version line shows 1.0.0 behind its label.
        assertEquals("版本号：1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(AppTestBase.texts(about.getWindow().getDecorView()).contains("关于我们"));
    }
}
