/*
 * Exercises the address screens: the list's default marker and delete dialog, the add and edit
 * form with its three-wheel region picker, and the form's validation order. A row counts as
 * default when its default label is drawn in the E4664F colour. pickRegion drives the picker
 * dialog by reflection so that each wheel's change listener runs. Saving ends the form with result
 * code 1001, and the list reloads only once that result is delivered back to it with
 * receiveResult.
 */
package com.pelnerix.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.android.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The address list (default, delete) and adding or editing with the region picker. */
public class AddressJobsTest extends MineJobsSupport {

    static boolean isDefault(View row) {
        // Any other text colour, including the unselected one, counts as not default.
        return ((TextView) row.findViewById(R.id.tv_is_default)).getCurrentTextColor()
                == ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.E4664F);
    }

    /** Turns the region picker's wheels as a finger would (so the lower wheels follow) and confirms. */
    void pickRegion(AddAddressActivity a, int p, int c, int d) throws Exception {
        click(a, R.id.rl_three_choose);
        View content = latestDialog().findViewById(android.R.id.content);
        // The wheels are the children of the first NumberPicker's parent, taken in order 0, 1, 2
        // from the top level down.
        ViewGroup wheels = (ViewGroup) find(content, NumberPicker.class, null).getParent();
        // setValueInternal with notify true fires the value-change listener, which setValue does
        // not, so each lower wheel is refilled before it is turned.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // Top wheel first: turning it refills the wheels below, so later values index into the
        // refilled lists.
        turn.invoke(wheels.getChildAt(0), p, true);
        turn.invoke(wheels.getChildAt(1), c, true);
        turn.invoke(wheels.getChildAt(2), d, true);
        // Confirms with the dialog's button found by its text.
        find(content, TextView.class, "确定").performClick();
    }

    // the default moves to the chosen row; deleting the default hands it to the one left
    @Test
    public void setDefaultAndDelete() {
        loggedInWithProfile();
        click(launch(MySettingActivity.class), R.id.rl_my_address);
        // Launches the intent the settings row started, so the extras are the app's own.
        MyAddressActivity a = launch(MyAddressActivity.class, nextStarted());
        RecyclerView list = a.findViewById(R.id.rv_my_address);
        // The seeded profile has two addresses, and the first one is the default.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("张三", text(row(list, 0), R.id.tv_name));
        assertTrue(isDefault(row(list, 0)));
        assertFalse(isDefault(row(list, 1)));

        row(list, 1).findViewById(R.id.tv_is_default).performClick();
        // Making row 1 the default moves it to the top of the list.
        waitUntil(() -> "李四".equals(text(row(list, 0), R.id.tv_name)));
        assertTrue(isDefault(row(list, 0)));
        assertFalse(isDefault(row(list, 1)));

        row(list, 0).findViewById(R.id.tv_del).performClick();
        assertTrue(a.dialog.isShowing());
        // Deleting only happens through the dialog's confirm button.
        a.dialog.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The one address left becomes the default.
        assertEquals("张三", text(row(list, 0), R.id.tv_name));
        assertTrue(isDefault(row(list, 0)));
    }

    @Test
    public void addAndEditWithRegionPicker() throws Exception {
        logIn();
        MyAddressActivity my = launch(MyAddressActivity.class);
        RecyclerView list = my.findViewById(R.id.rv_my_address);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(my, R.id.tv_add);
        Intent add = nextStarted();
        AddAddressActivity a = launch(AddAddressActivity.class, add);
        waitAnswered(a);
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_mobile, "13700001111");
        type(a, R.id.et_desc, "金融街8号");
        // Indices 0, 0, 1 give the region text checked on the next line.
        pickRegion(a, 0, 0, 1);
        assertEquals("北京市市辖区西城区", text(a, R.id.txt5));
        click(a, R.id.rl_default);
        click(a, R.id.tv_save);
        waitUntil(a::isFinishing);
        // The form finishes with 1001, and the list is told by replaying that result.
        assertEquals(1001, shadowOf(a).getResultCode());
        assertEquals("保存成功", toast());
        shadowOf(my).receiveResult(add, 1001, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The new default address is listed first, with the region and detail joined into one
        // line.
        assertEquals("王五", text(row(list, 0), R.id.tv_name));
        assertEquals("北京市市辖区西城区金融街8号", text(row(list, 0), R.id.tv_address));
        assertTrue(isDefault(row(list, 0)));
        assertFalse(isDefault(row(list, 1)));

        // Edit opens the same form filled in; saving keeps the count at 3.
        row(list, 0).findViewById(R.id.tv_edit).performClick();
        Intent edit = nextStarted();
        AddAddressActivity e = launch(AddAddressActivity.class, edit);
        waitAnswered(e);
        assertEquals("修改收货地址", text(e, R.id.tv_title));
        assertEquals("北京市市辖区西城区", text(e, R.id.txt5));
        assertEquals("13700001111", text(e, R.id.et_mobile));
        type(e, R.id.et_desc, "金融街9号");
        click(e, R.id.tv_save);
        waitUntil(e::isFinishing);
        shadowOf(my).receiveResult(edit, 1001, null);
        waitUntil(() -> "北京市市辖区西城区金融街9号".equals(text(row(list, 0), R.id.tv_address)));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** The form's checks in order, the server's mobile check, and a first address made default. */
    @Test
    public void addressFormRules() throws Exception {
        // Token "2" is an account whose list ends up with exactly this one address.
        cache().put("token", "2");
        cache().put("isLogin", "1");
        AddAddressActivity a = launch(AddAddressActivity.class);
        waitAnswered(a);
        // The checks run in order: name, mobile, region, then detail, and each stops the save with
        // a toast.
        click(a, R.id.tv_save);
        assertEquals("请输入收货人姓名", toast());
        type(a, R.id.et_name, "赵六");
        click(a, R.id.tv_save);
        assertEquals("请输入手机号码", toast());
        // Ten digits pass the local checks; only the server rejects them, after the detail is
        // typed.
        type(a, R.id.et_mobile, "1380013800");
        click(a, R.id.tv_save);
        assertEquals("请选择所在地区", toast());
        pickRegion(a, 2, 1, 2);
        assertEquals("广东省深圳市南山区", text(a, R.id.txt5));
        click(a, R.id.tv_save);
        assertEquals("请输入详细地址", toast());
        type(a, R.id.et_desc, "科技园路9号");
        click(a, R.id.tv_save);
        waitForToast("请输入正确的手机号");
        type(a, R.id.et_mobile, "13800138002");
        click(a, R.id.tv_save);
        waitUntil(a::isFinishing);

        MyAddressActivity my = launch(MyAddressActivity.class);
        RecyclerView list = my.findViewById(R.id.rv_my_address);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("广东省深圳市南山区科技园路9号", text(row(list, 0), R.id.tv_address));
        // A first address becomes the default even though rl_default was never tapped.
        assertTrue(isDefault(row(list, 0)));
    }
}
