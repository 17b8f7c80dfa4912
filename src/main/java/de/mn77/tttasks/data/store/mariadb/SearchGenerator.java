/*
 * Turns search arguments into a SQL condition fragment whose every part starts with " AND", so it
 * can be appended to an existing WHERE clause. compute first clears four instance lists, then
 * sorts each argument into either a key=sign filter, stored as an enum ordinal, or a free-text
 * word. It then emits one parenthesized group per filled filter field and finally the text
 * conditions. Because the lists are fields reused on every call, calls on one instance must not
 * overlap.
 */
package de.mn77.tttasks.data.store.mariadb;

import de.mn77.base.data.filter.CutString;
import de.mn77.base.data.form.FormString;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tttasks.data.KIND;
import de.mn77.tttasks.data.PRIO;
import de.mn77.tttasks.data.STATE;

import java.util.ArrayList;

public class SearchGenerator {

	private final ArrayList<Integer>	searchKind	= new ArrayList<>();
	private final ArrayList<Integer>	searchPrio	= new ArrayList<>();
	private final ArrayList<Integer>	searchState	= new ArrayList<>();
	private final ArrayList<String>		searchText	= new ArrayList<>();


	/**
	 * Returns an empty string when args is null or empty. Example: two prio filters whose signs
	 * parse to ordinals 1 and 3 give " AND (prio=1 OR prio=3)".
	 */
	public String compute(final String[] args, final boolean or, final boolean onlyTitle) {
		this.iClear();
		this.iSplit(args);

		final StringBuilder sb = new StringBuilder();
		this.iAddFilterInteger(sb, "prio", this.searchPrio);
		this.iAddFilterInteger(sb, "kind", this.searchKind);
		this.iAddFilterInteger(sb, "state", this.searchState);
		this.iAddFilterText(sb, this.searchText, or, onlyTitle);
		return sb.toString();
	}

	/**
	 * Values of the same field are OR-joined inside one group, while different fields combine by
	 * AND.
	 */
	private void iAddFilterInteger(final StringBuilder sb, final String field, final ArrayList<Integer> items) {
		if(items.size() == 0)
			return;

		sb.append(" AND (");

		boolean first = true;
		for(final int item : items) {
			if(!first)
				sb.append(" OR ");
			else
				first = false;

			sb.append(field);
			sb.append("=");
			sb.append(item);
		}

		sb.append(")");
	}

	/**
	 * Each word is lowercased, wrapped in % and quoted through quoteForSQL, then matched against
	 * LOWER(title), and also LOWER(text) unless onlyTitle is set. With or set, all words share one
	 * AND group joined by OR; otherwise every word adds its own AND condition, so all words must
	 * match.
	 */
	private void iAddFilterText(final StringBuilder sb, final ArrayList<String> searchText, final boolean or, final boolean onlyTitle) {
		if(this.searchText.size() == 0)
			return;

		if(or) {
			sb.append(" AND (");
			for(int i = 0; i < this.searchText.size(); i++) {
				String s = this.searchText.get(i);
				if(i > 0)
					sb.append(" OR");
				s = FormString.quoteForSQL("%" + s.toLowerCase() + "%");
				// In the other branch the title pattern is appended right away, and the shared
				// append below then supplies the pattern for text.
				if(onlyTitle) {
					sb.append(" LOWER(title) LIKE ");
				}
				else {
					sb.append(" LOWER(title) LIKE ");
					sb.append(s);
					sb.append(" OR LOWER(text) LIKE ");
				}
				sb.append(s);
			}
			sb.append(" )");
		}
		else {
			for(String s : this.searchText) {
				sb.append(" AND");
				s = FormString.quoteForSQL("%" + s.toLowerCase() + "%");
				if(onlyTitle) {
					sb.append(" LOWER(title) LIKE ");
					sb.append(s);
				}
				else {
					sb.append(" (LOWER(title) LIKE ");
					sb.append(s);
					sb.append(" OR LOWER(text) LIKE ");
					sb.append(s);
					sb.append(" )");
				}
			}
		}
	}

	/**
	 * Without this, filters and words from an earlier compute call would leak into the next
	 * result.
	 */
	private void iClear() {
		this.searchPrio.clear();
		this.searchKind.clear();
		this.searchState.clear();
		this.searchText.clear();
	}

	private void iSplit(final String[] args) {
		// Arguments with '=' are filters (key=sign), all others are search text
		if(args != null)
			for(final String arg : args)
				if(arg.contains("=")) {
					// The key is lowercased, so "P=..." and "prio=..." both work, while the sign
					// keeps its case.
					final String left = CutString.beforeFirst(arg, '=', false).toLowerCase();
					String right = CutString.afterFirst(arg, '=', true);
					// Any value that is not exactly one character, including an empty one, is
					// replaced by a single space before parseSign sees it.
					if(right.length() != 1)
						right = " ";

					switch(left) {
						case "k":
						case "kind": {
								final KIND k = KIND.parseSign(right.charAt(0));
								this.searchKind.add(k.ordinal());
								break;
							}

						case "p":
						case "prio": {
								final PRIO p = PRIO.parseSign(right.charAt(0));
								this.searchPrio.add(p.ordinal());
								break;
							}

						case "s":
						case "state": {
								final STATE s = STATE.parseSign(right.charAt(0));
								this.searchState.add(s.ordinal());
								break;
							}

						default:
							// A single unknown key aborts the whole compute call.
							throw new UserException("Unknown search filter: " + arg);
					}
				}
				else
					this.searchText.add(arg);
	}

}
