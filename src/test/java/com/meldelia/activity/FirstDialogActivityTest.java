package com.meldelia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.meldelia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstDialogActivityTest {

    @Test
    public void launcherAliasOpensCompanyCodeScreenAndAsksForACode() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.meldelia");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("in.myinnos.changeappiconandname.FirstDialogActivity_default", found.get(0).activityInfo.name);
        assertEquals(FirstDialogActivity.class.getName(), found.get(0).activityInfo.targetActivity);

        launcher.setClassName("com.meldelia", found.get(0).activityInfo.name);
        FirstDialogActivity activity = Robolectric.buildActivity(FirstDialogActivity.class, launcher).setup().get();
        assertEquals(activity.getString(R.string.company_code), ((TextView) activity.findViewById(R.id.text_title)).getText().toString());

        activity.findViewById(R.id.btnNextCompanyCode).performClick();
        assertEquals(activity.getString(R.string.enter_company_code), ShadowToast.getTextOfLatestToast());
    }
}
