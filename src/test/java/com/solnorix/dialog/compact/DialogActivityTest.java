/*
 * Checks DialogActivity end to end. A CompactDialogParams wrapping the title, message, level and
 * two button texts is passed under the "dialog_params" extra. The page must show the title and
 * both button texts. A click on the right button must then post a RIGHT and then a DISMISS event
 * for dialog id "exit" on the shared CompactEventBus, and finish the page.
 */
package com.solnorix.dialog.compact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.dialog.R;
import com.solnorix.dialog.model.DialogLevel;
import com.solnorix.dialog.model.DialogParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    @Test
    public void showsTheParamsAndPostsTheChosenButton() {
        DialogParams params = new DialogParams("退出导航", "确认退出当前导航？", DialogLevel.WARN, "取消", "退出");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("dialog_params", new CompactDialogParams(params, 2, "exit"));
        List<String> events = new ArrayList<>();
        // Each event is kept as dialogId:type, so one list comparison checks the id, the types and
        // their order together.
        CompactEventBus.EventSubscriber<Event> subscriber = e -> events.add(e.dialogId + ":" + e.type);
        CompactEventBus.getInstance().subscribe(subscriber);
        try {
            Activity activity = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
            assertEquals("退出导航", ((TextView) activity.findViewById(R.id.dialog_tv_title)).getText().toString());
            Button left = activity.findViewById(R.id.dialog_btn_left).findViewById(R.id.dialog_btn);
            Button right = activity.findViewById(R.id.dialog_btn_right).findViewById(R.id.dialog_btn);
            assertEquals("取消", left.getText().toString());
            assertEquals("退出", right.getText().toString());

            right.performClick();
            assertEquals(List.of("exit:RIGHT", "exit:DISMISS"), events);
            assertTrue(activity.isFinishing());
        } finally {
            // The bus is reached through getInstance(), so the subscriber is removed even when an
            // assertion fails; otherwise it would keep collecting events raised by later tests.
            CompactEventBus.getInstance().unsubscribe(subscriber);
        }
    }
}
