/*
 * Title-only interactive map screen; there is no body text because text is 0.
 */
package com.bridelia.zooapp.interactivemap;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.ui.TextScreenFragment;

public class InteractiveMapFragment extends TextScreenFragment {

	public InteractiveMapFragment() {
		super(R.string.interactive_map, 0);
	}
}
