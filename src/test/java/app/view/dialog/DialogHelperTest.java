/*
 * Checks that DialogHelper.show displays a CommonDialog and sends button clicks to its
 * DialogClickListener, whether the dialog is set up by assigning its public fields or by calling
 * its setters. Each test builds a themed activity, shows the dialog, clicks one button by view id,
 * and then reads what the shared listener recorded in calls and context.
 */
package app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanquanyouxi.apk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.widget.dialog.CommonDialog;

/** A CommonDialog shown through DialogHelper, set up by fields and by setters. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    /**
     * Holds the names of the listener callbacks in call order. JUnit makes a new instance for each
     * test, so the list only ever holds that test's click.
     */
    private final List<String> calls = new ArrayList<>();
    private Context context;

    /**
     * Records which button fired, keeps the Context it was given for the assertSame check, and
     * dismisses the dialog itself. That is why both tests expect isShowing to be false after a
     * click.
     */
    private final CommonDialog.DialogClickListener listener = new CommonDialog.DialogClickListener() {
        @Override
        public void onConfirm(Dialog dialog, Context context) {
            calls.add("confirm");
            DialogHelperTest.this.context = context;
            dialog.dismiss();
        }

        @Override
        public void onCancel(Dialog dialog, Context context) {
            calls.add("cancel");
            DialogHelperTest.this.context = context;
            dialog.dismiss();
        }
    };

    private static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the views created during setup use
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /**
     * Casts the view it finds to TextView, so the id must name a TextView inside the dialog, or
     * this throws.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void fieldsShapeRunsConfirm() {
        AppCompatActivity activity = activity();
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.title = "提示";
        commonDialog.content = "确定清空搜索历史吗？";
        commonDialog.positiveText = "确定";
        commonDialog.negativeText = "取消";
        commonDialog.clickListener = listener;
        Dialog dialog = DialogHelper.show(activity, commonDialog);

        assertTrue(dialog.isShowing());
        assertEquals("确定清空搜索历史吗？", text(dialog, R.id.common_dialog_content));
        dialog.findViewById(R.id.common_dialog_positive).performClick();
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settersShapeRunsCancel() {
        AppCompatActivity activity = activity();
        CommonDialog commonDialog = new CommonDialog();
        // Even though the dialog cannot be cancelled, the negative button still closes it, because
        // the listener dismisses it explicitly.
        commonDialog.setCancelable(false);
        commonDialog.setTitle("提示");
        commonDialog.setContent("出售账号前请先绑定手机号");
        commonDialog.setPositiveText("绑定手机");
        commonDialog.setNegativeText("取消");
        commonDialog.setClickListener(listener);
        Dialog dialog = DialogHelper.show(activity, commonDialog);

        assertEquals("提示", text(dialog, R.id.common_dialog_title));
        assertEquals("绑定手机", text(dialog, R.id.common_dialog_positive));
        dialog.findViewById(R.id.common_dialog_negative).performClick();
        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.isShowing());
        // The listener is handed the same activity that was passed to show, as its Context.
        assertSame(activity, context);
    }
}
