/*
 * Rows are data-bound to a Service, with the holder as the click handler. A tap marks that
 * service's check image visible, puts the Service in a result intent, sets RESULT_OK and finishes
 * the activity passed in. The chosen service therefore reaches whichever activity started that one
 * for a result.
 */
package com.fenvarix.artistexsalon.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.artistexsalon.databinding.GcServicesItemBinding;
import com.fenvarix.artistexsalon.pojos.Service;

import java.util.List;

/** A category's services; a tapped one is checked and handed back to the screen that asked for it. */
public class GiftCardServicesRvAdapter extends RecyclerView.Adapter<GiftCardServicesRvAdapter.MyViewHolder> {
	private final Activity activity;
	private final List<Service> services;

	public GiftCardServicesRvAdapter(Activity activity, List<Service> services) {
		this.activity = activity;
		this.services = services;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(GcServicesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		holder.binding.setService(services.get(position));
		holder.binding.setHandler(holder);
		holder.binding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		return services.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		final GcServicesItemBinding binding;

		MyViewHolder(GcServicesItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void onItemClick() {
			Service service = binding.getService();
			// The check mark is set on the Service object itself, the same object that is sent
			// back.
			service.setCheckImageVisibility(View.VISIBLE);
			binding.setService(service);
			// The key is Service's canonical class name; whoever reads the result must use the
			// same key.
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra(Service.class.getCanonicalName(), service));
			activity.finish();
		}
	}
}
