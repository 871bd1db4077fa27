/*
 * Four Robolectric tests. An activity bound through DataBindingUtil.setContentView must expose the
 * same view objects the activity finds by id. The library row must bind both from its own inflate
 * and from a plainly inflated view. Tag and BR-id lookups go through a merged mapper, and
 * getDataBinder must refuse views that have no tag or the wrong one.
 */
package com.fenvarix.artistexsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;

import com.fenvarix.artistexsalon.databinding.GiveAGiftcardBinding;
import com.fenvarix.artistexsalon.databinding.GiveAGiftcardBindingImpl;
import com.fenvarix.wacclientlib.databinding.TimeSlotTyplesRvItemBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

/** DataBindingUtil reaches the app's mapper and, through it, wacclientlib's. */
public class DataBindingTest extends AppTest {

	@Test
	public void setContentViewBindsTheGiftcardForm() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		GiveAGiftcardBinding binding = DataBindingUtil.setContentView(activity, R.layout.give_a_giftcard);
		assertTrue(binding instanceof GiveAGiftcardBindingImpl);
		assertSame(activity.findViewById(R.id.header), binding.header);
		assertSame(activity.findViewById(R.id.actv_service_price), binding.actvServicePrice);
		assertSame(activity.findViewById(R.id.imageView1), binding.imageView1);
		assertSame(activity.findViewById(R.id.nextLayout), binding.nextLayout);
	}

	@Test
	public void slotTypeRowInflatesAndBinds() {
		LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(Activity.class));
		TimeSlotTyplesRvItemBinding row = TimeSlotTyplesRvItemBinding.inflate(inflater);
		// The row's root is the slot-type TextView itself, because the binding constructor passes
		// the root as that view.
		assertSame(row.getRoot(), row.tvSlotType);
		assertEquals(com.fenvarix.wacclientlib.R.id.tv_slot_type, row.tvSlotType.getId());
		// Inflated by the plain LayoutInflater, so bind() has to work from the view's tag alone.
		View plain = inflater.inflate(com.fenvarix.wacclientlib.R.layout.time_slot_typles_rv_item, null);
		assertSame(plain, TimeSlotTyplesRvItemBinding.bind(plain).tvSlotType);
	}

	@Test
	public void layoutIdsAndBindingNames() {
		MergedDataBinderMapper merged = new MergedDataBinderMapper();
		merged.addMapper(new DataBinderMapperImpl());
		assertEquals(R.layout.changepwd, merged.getLayoutId("layout/changepwd_0"));
		// Found only through collectDependencies, since only the app's mapper was added.
		assertEquals(com.fenvarix.wacclientlib.R.layout.time_slot_typles_rv_item,
				merged.getLayoutId("layout/time_slot_typles_rv_item_0"));
		assertEquals(0, merged.getLayoutId("layout/unknown_0"));
		assertEquals("email", DataBindingUtil.convertBrIdToString(5));
		assertNull(new DataBinderMapperImpl().convertBrIdToString(18));
	}

	@Test
	public void viewsWithWrongOrNoTagAreRefused() {
		View view = new View(Robolectric.setupActivity(Activity.class));
		DataBinderMapperImpl mapper = new DataBinderMapperImpl();
		// changepwd belongs to the app's mapper, so an untagged view reaches the tag check and
		// throws.
		assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.changepwd));
		view.setTag("layout/give_a_giftcard_0");
		// A tag that names another layout fails the tag match for changepwd.
		assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.changepwd));
		// contact gives null before any tag check, because the mapper has no binding for that
		// layout.
		assertNull(mapper.getDataBinder(null, view, R.layout.contact));
	}
}
