/*
 * Checks several dialogs and SelectDateView under Robolectric, each shown over a bare
 * FragmentActivity host. show attaches a dialog and runs the pending transaction so its view can
 * be read at once. AppTestSupport.click clicks a view and idles the main looper. calls records
 * listener callbacks in order, so a test can compare the whole sequence. Only the address test
 * starts the stub server.
 */
package com.study.daShop;

import static com.study.daShop.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.*;
import com.study.daShop.adapter.data.*;
import com.study.daShop.dialog.*;
import com.study.daShop.ui.activity.mine.*;
import com.study.daShop.view.*;
import com.study.daShop.widget.dialog.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * recreated replaces it, so later show calls in the same test attach to the newest host.
     */
    private FragmentActivity host;
    /**
     * Starts empty in every test, because JUnit makes a new instance for each test method.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.setupActivity(FragmentActivity.class);
    }

    private View show(DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        // Without running the pending transaction the dialog's view would not exist yet, and
        // requireView would throw.
        host.getSupportFragmentManager().executePendingTransactions();
        return dialog.requireView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void confirmAlert() {
        // Taps the positive button of the newest alert, which the delete and clear actions wait
        // for.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Shows the dialog over a host built here, recreates that host, and returns the view of the
     * fragment found under the "dialog" tag that show used.
     */
    private View recreated(DialogFragment dialog) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        show(dialog);
        // recreate destroys and rebuilds the activity, so the fragment found afterwards is a new
        // instance rebuilt by the fragment manager, not the one passed in.
        host = controller.recreate().get();
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
    }

    @Test
    public void dialogsComeBackWithTheirTextsWhenTheScreenIsRecreated() {
        // Each line passes only if the text given to the constructor or builder is still shown
        // after recreation.
        assertEquals("daShop_kf", text(recreated(new CustomerServiceOrBusinessDialog("4001234567", "daShop_kf")), R.id.tvWxAccount));
        assertEquals("浦东", text(recreated(new EditCourseDetailDialog("浦东", 2L)), R.id.tvClassAddress));
        assertEquals("确认删除？", text(recreated(new CommonCenterDialog.Builder().content("确认删除？").build()), R.id.tvContent));
    }

    @Test
    public void classTimeListNumbersDeletesAfterConfirmAndClears() {
        SelectOrderClassTimeListDialog dialog = new SelectOrderClassTimeListDialog();
        // The second item is kept so its time field can be compared with the delete callback.
        SelectDateData second = new SelectDateData(2026, 12, 18, 9, 30);
        dialog.setDatas(new ArrayList<>(Arrays.asList(new SelectDateData(2026, 12, 17, 14, 0), second)));
        dialog.setMaxClassSize(4);
        // A duration of 90 turns the first row's 14:00 start into the 14:00-15:30 range in its
        // title.
        dialog.setClassDurationTime(90);
        dialog.setListener(new SelectOrderClassTimeListDialog.DelSelectHourListener() {
            public void delHour(long time) {
                calls.add("del " + time);
            }

            public void clearSelect() {
                calls.add("clear");
            }
        });
        View view = show(dialog);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        // Rows are numbered from 1, so position 1 shows 2.
        assertEquals("2", text(row(list, 1), R.id.text_class_index));
        assertEquals("12月17日  星期四  14:00-15:30", text(row(list, 0), R.id.text_title));
        assertEquals("已选2节课", text(view, R.id.text_select_num));
        // Delete waits for the confirmation; only then is the second item's time reported and the
        // count drops from 2 to 1.
        click(row(list, 1).findViewById(R.id.img_del));
        confirmAlert();
        assertEquals(Arrays.asList("del " + second.time), calls);
        assertEquals("已选1节课", text(view, R.id.text_select_num));
        // Clear also waits for the confirmation, then reports clear and the count falls to 0.
        click(view.findViewById(R.id.text_clear_select));
        confirmAlert();
        assertEquals("clear", calls.get(1));
        assertEquals("已选0节课", text(view, R.id.text_select_num));
        // The buy button closes the dialog even with nothing selected.
        click(view.findViewById(R.id.tvBuyClass));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void commonCenterDialogCallsBackAndDismisses() {
        CommonCenterDialog dialog = new CommonCenterDialog.Builder().title("提示").content("确认删除？").build();
        dialog.setCallback(new CommonCenterDialog.CallbackWithNoCancel() {
            // Only onConfirm is written here; the test expects it to run before the dismiss
            // listener.
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        dialog.setDismissListener(() -> calls.add("dismiss"));
        View view = show(dialog);
        assertEquals("提示", text(view, R.id.tvTitle));
        assertEquals("确认删除？", text(view, R.id.tvContent));
        click(view.findViewById(R.id.tvConfirm));
        assertEquals(Arrays.asList("confirm", "dismiss"), calls);
    }

    @Test
    public void commonCenterDialogWithContentAloneAndOneButton() {
        // Only content is set, so the title view is hidden; singleButton(true) hides the cancel
        // button.
        View view = show(new CommonCenterDialog.Builder().content("已提交").singleButton(true).build());
        assertEquals(View.GONE, view.findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvContent).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tvCancel).getVisibility());
    }

    @Test
    public void customerServiceCopiesTheWechatIdAndDials() {
        View view = show(new CustomerServiceOrBusinessDialog("4001234567", "daShop_kf"));
        // Copy puts the account text into the clipboard as the first item of the primary clip.
        click(view.findViewById(R.id.tvCopy));
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("daShop_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A fresh dialog is shown for the dial check.
        view = show(new CustomerServiceOrBusinessDialog("4001234567", "daShop_kf"));
        click(view.findViewById(R.id.tvDial));
        // Dialing starts ACTION_DIAL with a tel: URI, the same form that intent2Dial builds.
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void editCourseNeedsAnAddressPickedInManageAddress() throws Exception {
        AppTestSupport.startServer();
        // No address and no id, so confirm must be refused with a toast until an address is
        // picked.
        EditCourseDetailDialog dialog = new EditCourseDetailDialog(null, null);
        dialog.setOnConfirmListener((price, addressId) -> calls.add(price + "@" + addressId));
        View view = show(dialog);
        click(view.findViewById(R.id.tvConfirm));
        assertEquals("请选择上课地址", ShadowToast.getTextOfLatestToast());
        click(view.findViewById(R.id.tvClassAddress));
        // The address text starts ManageAddressActivity with from=1, which makes its rows
        // pickable.
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("from", 0));
        ManageAddressActivity addresses = Robolectric.buildActivity(ManageAddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.rvAddress);
        // The stub server returns two addresses, and the second row is picked.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1));
        assertTrue(addresses.isFinishing());
        // The host gets the finished screen's result intent by hand, as if it had been delivered.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("上海市浦东新区世纪大道100号", text(view, R.id.tvClassAddress));
        ((EditText) view.findViewById(R.id.etPrice)).setText("120");
        click(view.findViewById(R.id.tvConfirm));
        // The listener receives the typed price and the picked address's id, joined as 120@2.
        assertEquals(Arrays.asList("120@2"), calls);
    }

    @Test
    public void selectDateViewMovesMonthsSwitchesTypeAndBringsBackWhatItSaved() {
        SelectDateView view = new SelectDateView(host, null);
        // Steps forward at most twelve times until December shows, whatever the current month is.
        for (int i = 0; i < 12 && !text(view, R.id.text_select_month).endsWith("年12月"); i++) {
            click(view.findViewById(R.id.img_select_next_month));
        }
        String december = text(view, R.id.text_select_month);
        // One more step must roll the year: December of year Y becomes January of Y+1.
        click(view.findViewById(R.id.img_select_next_month));
        int year = Integer.parseInt(december.substring(0, 4));
        assertEquals((year + 1) + "年1月", text(view, R.id.text_select_month));
        // Tapping the type title opens the choice list, and picking a choice closes it again.
        click(view.findViewById(R.id.layout_select_type));
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_type_choice).getVisibility());
        click(view.findViewById(R.id.text_select_type_title));
        assertEquals("待上课程", text(view, R.id.text_select_type));
        assertEquals(View.GONE, view.findViewById(R.id.layout_type_choice).getVisibility());
        // Saves January and the second type, then moves back a month and taps another choice, so
        // only load can bring both back.
        click(view.findViewById(R.id.btn_save));
        click(view.findViewById(R.id.img_select_pre_month));
        click(view.findViewById(R.id.text_select_type_action));
        click(view.findViewById(R.id.btn_load));
        assertEquals((year + 1) + "年1月", text(view, R.id.text_select_month));
        assertEquals("待上课程", text(view, R.id.text_select_type));
    }
}
