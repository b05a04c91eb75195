/*
 * Robolectric tests that layouts inflate through DataBindingUtil into the expected binding classes
 * and that every view field the binding holds is filled in. They also check that bound models show
 * formatted text, covering an included layout, two-way text, bind() on a plainly inflated root,
 * and the formatting of date and time. setUp gives each test a Material-themed context and a fresh
 * parent.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ChangeLocation;
import com.oblavia.fleetroot.model.NewIDCard;
import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.Student;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Binding layouts inflate through DataBindingUtil into their binding class and show the model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {

    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // Material widgets in these layouts need a MaterialComponents theme to inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        inflater = LayoutInflater.from(context);
        // The parent only supplies layout params; every inflate below passes false, so the root is
        // never attached.
        parent = new FrameLayout(context);
    }

    /** Every view and included binding the class holds is found in the layout. */
    private static void assertAllViews(ViewDataBinding binding) throws IllegalAccessException {
        // Walks from the generated class up to ViewDataBinding and checks each final, non-static
        // field that holds a View or a nested binding. The failure message names the class and the
        // field that came out null.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
                        && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                    f.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    @Test
    public void listRowShowsChangeLocation() throws Exception {
        ChangeLocationBinding binding = DataBindingUtil.inflate(inflater, R.layout.individual_change_location_request, parent, false);
        // The runtime class is checked, not the declared type, since the layout produces a
        // subclass.
        assertTrue(binding instanceof ChangeLocationItemBinding);
        assertAllViews(binding);
        // The root is tagged with its binding, so getBinding finds the same object again.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        Student student = new Student();
        student.setFirstName("Aisha");
        student.setStudentNo("S-104");
        ChangeLocation request = new ChangeLocation();
        request.setStudent(student);
        request.setChangeLocationNo("CL-7");
        request.setAddress("12 Palm Street");
        request.setUpdatedAddress("40 Cedar Road");
        request.setTripType(1);
        // The asserts below fix trip type 1 as "Pick-up" and status 1 as "Approved".
        request.setChangeLocationStatus(1);
        binding.setChangeLocation(request);
        binding.executePendingBindings();

        assertEquals("Aisha", binding.tvStudentName.getText().toString());
        // The student number is shown behind the prefix "Student No - ".
        assertEquals("Student No - S-104", binding.tvStudentNo.getText().toString());
        assertEquals("CL-7", binding.tvChangeLocationNo.getText().toString());
        assertEquals("12 Palm Street", binding.tvAddress.getText().toString());
        assertEquals("40 Cedar Road", binding.tvUpdatedAddress.getText().toString());
        assertEquals("Pick-up", binding.tvTripType.getText().toString());
        assertEquals("Approved", binding.tvStatus.getText().toString());
    }

    @Test
    public void screenWithIncludeBindsTheIncludedLayout() throws Exception {
        ChartTabsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_maintaince_dashboard, parent, false);
        assertTrue(binding instanceof FragmentServiceMaintainceDashboardBindingImpl);
        FragmentServiceMaintainceDashboardBindingImpl screen = (FragmentServiceMaintainceDashboardBindingImpl) binding;
        assertAllViews(screen);
        assertTrue(screen.tollsTrafficBinding instanceof LayoutTollsTrafficBindingImpl);
        // The included layout's root must sit inside mboundView2 of the outer screen.
        assertSame(screen.mboundView2, screen.tollsTrafficBinding.getRoot().getParent());

        screen.setPercent(12.5);
        screen.executePendingBindings();
        // A percent of 12.5 shows as "AED\n12.5", the same format the dashboard test looks for.
        assertEquals("AED\n12.5", screen.mboundView1.getText().toString());
    }

    @Test
    public void twoWayTextGoesBothWays() throws Exception {
        ServiceReminderBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_done, parent, false);
        assertTrue(binding instanceof FragmentServiceDoneBindingImpl);
        assertAllViews(binding);

        ServiceReminder reminder = new ServiceReminder();
        reminder.setNote("Oil change");
        binding.setReminder(reminder);
        binding.executePendingBindings();
        // The reminder's note is shown in dueKmInput, and with this reminder the save button stays
        // disabled.
        assertEquals("Oil change", binding.dueKmInput.getText().toString());
        assertTrue(!binding.saveButton.isEnabled());

        binding.dueKmInput.setText("Brake pads");
        // Setting the text pushes it back through the two-way binding into the reminder at once,
        // without executePendingBindings.
        assertEquals("Brake pads", reminder.getNote());
    }

    @Test
    public void bindFindsTheBindingFromTheTaggedRoot() {
        // Inflated without data binding; bind() then builds the binding from the root's layout
        // tag.
        View row = inflater.inflate(R.layout.individual_change_location_request, parent, false);
        ViewDataBinding binding = DataBindingUtil.bind(row);
        assertTrue(binding instanceof ChangeLocationItemBinding);
        TextView name = ((ChangeLocationItemBinding) binding).tvName;
        assertSame(row, binding.getRoot());
        assertNotNull(name);
    }

    @Test
    public void answeredIdCardShowsWhenItWasRequestedAndWhenAnswered() throws Exception {
        IdCardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_i_d_card_view, parent, false);
        assertTrue(binding instanceof IdCardRespondBinding);
        IdCardRespondBinding card = (IdCardRespondBinding) binding;

        NewIDCard request = new NewIDCard();
        request.setStatus(1);
        request.setRequestOn("2026-12-10T08:30:00");
        request.setRespondedOn("2026-12-12T14:05:00");
        card.setIdCard(request);
        card.executePendingBindings();
        assertEquals("10 Dec 2026 08:30 AM", card.requestOn.getText().toString());
        // Times are shown on a 12-hour clock, so 14:05 becomes 02:05 PM and 08:30 becomes 08:30
        // AM.
        assertEquals("12 Dec 2026 02:05 PM", card.respondedOn.getText().toString());
    }
}
