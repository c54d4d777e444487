/*
 * Creation step that, on each resume, fills the property view with the presenter's house and loads
 * that house's first photo into the image view with Picasso. The presenter, house, photo list,
 * iterator and URL are each null-checked, so a missing piece leaves the property view or the image
 * unset instead of throwing.
 */
package com.tornevel.flow.teams.creation;

import com.tornevel.R;
import com.tornevel.data.model.House;
import com.tornevel.data.model.Photo;
import com.tornevel.databinding.FragmentConfirmPropertyBinding;
import com.tornevel.ui.widget.HousePropertiesView;
import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import java.util.Iterator;

public final class ConfirmPropertyFragment extends BaseCreationTeamFragment<FragmentConfirmPropertyBinding> {
	@Override protected int getLayoutId() {
		return R.layout.fragment_confirm_property;
	}

	@Override public void onResume() {
		super.onResume();

		HousePropertiesView propertiesView = getBinding().vProperties;
		CreateTeamPresenter presenter = getPresenter();
		if (presenter != null) {
			House house = presenter.getHouse();
			if (house != null) {
				propertiesView.setHouse(house);

				CreateTeamPresenter presenter1 = getPresenter();
				if (presenter1 != null) {
					House house1 = presenter1.getHouse();
					if (house1 != null) {
						RealmList<Photo> photos = house1.getPhotos();
						if (photos != null) {
							Iterator<Photo> iterator = photos.iterator();
							if (iterator != null && iterator.hasNext()) {
								// Only the first photo is shown; an empty list leaves the image
								// view untouched.
								Photo next = iterator.next();

								String urlValue = next.getUrlValue();
								if (urlValue != null) {
									// The empty-cell drawable shows while Picasso loads the URL.
									Picasso.with(getActivity()).load(urlValue).placeholder(R.drawable.img_empty_cell).into(getBinding().ivPhoto);
								}
							}
						}
					}
				}
			}
		}
	}
}
