/*
 * Base data for a power: its name, which PowerManager uses as the lookup key; its enhancement
 * type; and description lines that subclasses append in their constructors.
 */
package us.alsavio.blacksmith.powers;

import java.util.LinkedList;

import us.alsavio.blacksmith.EnhancementType;

public class Power {
	public String			name;
	public EnhancementType	type;
	public LinkedList<String>	description	= new LinkedList<>();

	public Power(String name, EnhancementType type) {
		super();
		this.name = name;
		this.type = type;
	}

}
