/*
 * Title-only screen for the animal badge; text 0 leaves the body empty.
 */
package com.bridelia.zooapp.animalbadge;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.ui.TextScreenFragment;

public class AnimalBadgeFragment extends TextScreenFragment {

	public AnimalBadgeFragment() {
		super(R.string.animal_badge, 0);
	}
}
