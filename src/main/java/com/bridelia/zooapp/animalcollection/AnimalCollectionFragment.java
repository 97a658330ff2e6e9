/*
 * Title-only animal collection screen; text 0 tells TextScreenFragment to skip the body.
 */
package com.bridelia.zooapp.animalcollection;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.ui.TextScreenFragment;

public class AnimalCollectionFragment extends TextScreenFragment {

	public AnimalCollectionFragment() {
		super(R.string.animal_collection, 0);
	}
}
