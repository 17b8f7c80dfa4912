// Stand-in for the framework's de.mn77.base (outside code, not served): a group of four.
package de.mn77.base.data.group;

public class Group4<A, B, C, D> {

	public final A o1;
	public final B o2;
	public final C o3;
	public final D o4;


	public Group4(final A o1, final B o2, final C o3, final D o4) {
		this.o1 = o1;
		this.o2 = o2;
		this.o3 = o3;
		this.o4 = o4;
	}

}
