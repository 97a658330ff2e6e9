/*
 * Builds an animal's detail screen from the AnimalCollection in its arguments. The shared screen
 * layout gets the animal's name, a thumbnail resolved for the stored language, and the
 * description. Below them sits a pager of fact pages fed by the collection's fun-fact list.
 */
package com.bridelia.zooapp.animalcollection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.model.Animal;
import com.bridelia.zooapp.model.AnimalCollection;
import com.bridelia.zooapp.ui.ZooActivity;
import com.bridelia.zooapp.utils.Util;

/**
 * The "animalcollection" argument's animal, its name, thumbnail and description, and a pager of its
 * fun facts.
 */
public class AnimalCollectionDetailFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int language = ZooActivity.getLanguage(getActivity());
		// Arguments must exist and hold an AnimalCollection under "animalcollection", or the
		// lookup, cast or getAnimal call throws.
		AnimalCollection animalCollection =
				(AnimalCollection) getArguments().getSerializable("animalcollection");
		Animal animal = animalCollection.getAnimal();

		View mView = inflater.inflate(R.layout.screen_layout, container, false);
		((TextView) mView.findViewById(R.id.screen_title)).setText(animal.getName());
		((ImageView) mView.findViewById(R.id.screen_image)).setImageResource(
				Util.getResId(language, animal.getAnimal_ThumbImage(), 1));
		((TextView) mView.findViewById(R.id.screen_text)).setText(animal.getDescription());
		// The shared layout's pager is switched on only here, since the other screens built on
		// that layout leave it unused. The child fragment manager keeps the fact pages nested
		// inside this fragment's lifecycle.
		ViewPager mFunfacts = (ViewPager) mView.findViewById(R.id.screen_pager);
		mFunfacts.setVisibility(View.VISIBLE);
		mFunfacts.setAdapter(new AnimalCollectionDetailFunFactsPagerAdapter(getActivity(),
				getChildFragmentManager(), animalCollection.getFunFacts()));
		return mView;
	}
}
