/*
 * Fixed screen with the visitor rule title and the visitor rule body text.
 */
package com.bridelia.zooapp.visitorrule;

import com.bridelia.zooapp.R;
import com.bridelia.zooapp.ui.TextScreenFragment;

public class VisitorRuleFragment extends TextScreenFragment {

	public VisitorRuleFragment() {
		super(R.string.visitor_rule, R.string.visitor_rule_text);
	}
}
