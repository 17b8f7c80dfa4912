// Stand-in for the framework's de.mn77.base (outside code, not served): splits the program's arguments.
package de.mn77.base.sys;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArgumentParser {

	private final List<String>        switches  = new ArrayList<>();
	private final Map<String, String> propertys = new LinkedHashMap<>();
	private final List<String>        others    = new ArrayList<>();


	public ArgumentParser(final boolean switches, final boolean propertys, final boolean others) {}


	/**
	 * "-d" and "--help" are switches, "--config=work" a property, every other word a plain one.
	 */
	public void parse(final String[] args) {
		for(final String arg : args) {
			final String name = arg.replaceFirst("^--?", "");
			if(name.equals(arg)) this.others.add(arg);
			else if(name.contains("=")) this.propertys.put(name.substring(0, name.indexOf('=')), name.substring(name.indexOf('=') + 1));
			else this.switches.add(name);
		}
	}

	public List<String> getSwitches() {
		return this.switches;
	}

	public Map<String, String> getPropertys() {
		return this.propertys;
	}

	public String[] getOthers() {
		return this.others.toArray(new String[0]);
	}

}
