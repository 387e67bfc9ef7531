/*
 * Robolectric tests of SelectCityActivity that run against StubApiServer. setUp starts the server,
 * then creates and resumes the activity and keeps its rvCity list. Each test taps a row or the
 * location label and checks what follows: the result code and the city stored in AppUserUtil, the
 * contents of the LimitAreaDialog fragment, the located city label, or the toast after a denied
 * permission. The location test reaches the view model's private LocationUtil and its Geocoder by
 * reflection, so a fixed address comes back from the reverse lookup.
 */
package com.study.daShop;

import static com.study.daShop.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.*;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.location.*;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.*;
import com.study.daShop.httpdata.*;
import com.study.daShop.ui.activity.home.*;
import com.study.daShop.util.*;
import com.study.daShop.viewModel.*;
import java.lang.reflect.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {
    private SelectCityActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The server is started before the activity exists, so requests made while the activity is
        // set up have something to answer them.
        AppTestSupport.startServer();
        // setupActivity runs create, start and resume, so the list is in the view tree when the
        // next line looks it up.
        activity = Robolectric.setupActivity(SelectCityActivity.class);
        list = activity.findViewById(R.id.rvCity);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * has no child with that id.
     */
    private String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void anOpenCityIsSavedAndTheScreenCloses() throws Exception {
        assertEquals(5, rows(list));
        assertEquals("北京市", text(row(list, 0), android.R.id.text1));
        click(row(list, 0));
        // The screen closing is the sign that the tap's check has come back. Only then are the
        // result code and the stored city id (110100 for the first row) read.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("110100", AppUserUtil.getInstance().getCityData().getId());
    }

    @Test
    public void aCityNotOpenShowsLimitAreaDialog() throws Exception {
        // Row 2 holds 广州市, which the server reports as not open, so the activity adds a dialog
        // instead of finishing.
        click(row(list, 2));
        // The dialog fragment is added later, so the test waits for its tag before reading its
        // view.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LimitAreaDialog") != null);
        android.view.View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LimitAreaDialog")).requireView();
        assertEquals("sorry,广州市还没有开放哦~", text(dialog, R.id.text_title));
        assertEquals("距离本地区开放还差62%", text(dialog, R.id.text_open_process));
        // The progress bar and the percent label must both show 37.
        assertEquals(37, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        assertEquals("37%", text(dialog, R.id.text_process));
        // A city that is not open must leave the stored city unset.
        assertEquals(null, AppUserUtil.getInstance().getCityData());
    }

    @Test
    public void locatingWithPermissionShowsTheCityFound() throws Exception {
        // Both permissions are granted up front, so the tap goes straight to locating instead of
        // taking the denied path tested below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京市");
        // getDeclaredField throws NoSuchFieldException if the field names locationUtil or geocoder
        // no longer match the classes.
        Field locationUtil = SelectCityViewModel.class.getDeclaredField("locationUtil");
        locationUtil.setAccessible(true);
        Field geocoder = LocationUtil.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        // The shadow geocoder answers every reverse lookup with this one address, whose locality
        // is 北京市.
        shadowOf((Geocoder) geocoder.get(locationUtil.get(activity.getViewModel()))).setFromLocation(Collections.singletonList(address));
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        click(activity.findViewById(R.id.tvLocation));
        // The fix is sent after the tap. Its coordinates do not matter, because the shadow
        // geocoder returns the address set above whatever they are.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        shadowOf(locationManager).simulateLocation(location);
        // Runs the callbacks posted to the main looper, so the label is updated before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("北京市", text(activity.getWindow().getDecorView(), R.id.tvLocation));
    }

    @Test
    public void deniedPermissionToasts() {
        // No permissions are granted here, so the tap records a permission request. Its request
        // code is fed back with both results denied.
        click(activity.findViewById(R.id.tvLocation));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
    }
}
