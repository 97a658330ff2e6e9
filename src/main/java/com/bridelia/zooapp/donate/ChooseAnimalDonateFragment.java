/*
 * Title-only donate screen; text 0 makes TextScreenFragment skip the body.
 */
package com.bridelia.zooapp.donate;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.ui.TextScreenFragment;

public class ChooseAnimalDonateFragment extends TextScreenFragment {

	public ChooseAnimalDonateFragment() {
		super(R.string.donate, 0);
	}
}
