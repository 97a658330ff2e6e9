/*
 * Fixed screen with the animal welfare title and its body text, both string resources.
 */
package com.bridelia.zooapp.animalwelfare;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.ui.TextScreenFragment;

public class AnimalWelfareFragment extends TextScreenFragment {

	public AnimalWelfareFragment() {
		super(R.string.animal_welfare, R.string.animal_welfare_text);
	}
}
