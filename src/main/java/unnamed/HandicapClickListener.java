/*
 * Click listener holding one adapter row holder; every click on that row's text view is forwarded
 * to the holder's handleClick, which looks up the position at that moment.
 */
package unnamed;

import android.view.View;

final class HandicapClickListener implements View.OnClickListener {

	private final HandicapAdapter.HandicapViewHolder viewHolder;
	private HandicapClickListener(HandicapAdapter.HandicapViewHolder handicapViewHolder) {
		viewHolder = handicapViewHolder;
	}

	public static View.OnClickListener create(HandicapAdapter.HandicapViewHolder viewHolder) {
		return new HandicapClickListener(viewHolder);
	}

	@Override
	public void onClick(View v) {
		viewHolder.handleClick(v);
	}
}
