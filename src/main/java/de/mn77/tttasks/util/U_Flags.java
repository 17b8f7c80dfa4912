/*
 * Maps single characters or one-digit strings to entries of an I_HasSign array, and renders such
 * an array as a bracketed choice list. isValid reuses parseSign with a null default, so a null
 * result means no sign matched.
 */
package de.mn77.tttasks.util;

import de.mn77.base.sys.MOut;
import de.mn77.tttasks.data.I_HasSign;

public class U_Flags {

	static public <T extends I_HasSign> boolean isValid( T[] values, Character c ) {
		if( U_Flags.parseSign( values, null, c ) != null ) return true;
		return false;
	}

	static public <T extends I_HasSign> T parseNumber( T[] items, T def, String s ) {
		String st = s;
		// Only a trimmed string of exactly one character is read as an index: " 5" selects
		// items[5], while "12" or null falls through to def.
		if(s != null && (st = s.trim()).length() == 1)
			try {
				int i = Integer.parseInt( st );
				return items[i];
			}
			catch( NumberFormatException | ArrayIndexOutOfBoundsException e ) {
				// A non-digit or an index outside the array prints the exception and returns def.
				MOut.print( e );
			}
		return def;
	}

	static public <T extends I_HasSign> T parseSign( T[] items, T def, Character c ) {
		if(c != null) {
			// Only the input is upper-cased, not the stored signs, so 'a' matches a sign 'A' but
			// can never match a lower-case sign.
			c = Character.toUpperCase( c.charValue() );
			for(T p:items)
				if(c.charValue() == p.getSign())
					return p;
			return def;
		}
		return def;
	}

	static public String toSelectionString( I_HasSign[] items ) {
		StringBuilder sb = new StringBuilder();
		sb.append( '[' );
		boolean first = true;
		for(I_HasSign item:items) {
			char sign = item.getSign();
			// The first sign keeps its case and the rest are lower-cased, so signs A, B, C give
			// "[Abc]".
			if(first)
				first = false;
			else
				sign = Character.toLowerCase( sign );
			sb.append( sign );
		}
		sb.append( ']' );
		return sb.toString();
	}

}
