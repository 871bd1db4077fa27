/*
 * onCreateViewHolder inflates a data-bound row and gives its inner list a vertical layout manager
 * once. onBindViewHolder binds the row's Category, makes the holder itself the click handler, and
 * gives the inner list a fresh GiftCardServicesRvAdapter for that category's services. The open or
 * closed state is kept in the Category objects, not in the holders, so it survives row recycling.
 */
package com.fenvarix.artistexsalon.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.artistexsalon.R;
import com.fenvarix.artistexsalon.databinding.GcCategoriesItemBinding;
import com.fenvarix.artistexsalon.pojos.Category;

import java.util.List;

/** The service categories; a tap on a header opens or closes its list of services. */
public class GiftCardCategoriesRvAdapter extends RecyclerView.Adapter<GiftCardCategoriesRvAdapter.MyViewHolder> {
	private final Activity activity;
	private final List<Category> categories;

	public GiftCardCategoriesRvAdapter(Activity activity, List<Category> categories) {
		this.activity = activity;
		this.categories = categories;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		GcCategoriesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				R.layout.gc_categories_item, parent, false);
		// The layout manager is set once per row view, because rebinding only swaps the adapter.
		binding.rvGcServices.setLayoutManager(new LinearLayoutManager(activity));
		return new MyViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		Category category = categories.get(position);
		holder.binding.setCategory(category);
		holder.binding.setHandler(holder);
		// A new inner adapter on each bind, so a recycled row never shows the previous category's
		// services.
		holder.binding.rvGcServices.setAdapter(new GiftCardServicesRvAdapter(activity, category.getServices()));
		// Applies the bindings now, so the row has its final content before RecyclerView measures
		// it.
		holder.binding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		final GcCategoriesItemBinding binding;

		MyViewHolder(GcCategoriesItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void onHeaderSectionClick() {
			Category category = binding.getCategory();
			// Any visibility other than VISIBLE, INVISIBLE included, counts as closed, so a tap
			// opens it; an open one goes to GONE, and the rotation moves between 0 and 180.
			boolean open = category.getServicesRvVisibility() != View.VISIBLE;
			category.setServicesRvVisibility(open ? View.VISIBLE : View.GONE);
			category.setRotation(open ? 180 : 0);
			// Hands the changed category to the binding again so the row shows the new visibility
			// and rotation.
			binding.setCategory(category);
		}
	}
}
