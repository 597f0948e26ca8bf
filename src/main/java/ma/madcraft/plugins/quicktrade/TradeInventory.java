package ma.madcraft.plugins.quicktrade;

import java.util.ArrayList;

/**
 * Builds the slot indexes each trader may fill in a trade window made of nine-slot rows. The lists
 * are static and shared with TradeListener, which reads them as the two sides.
 */
public class TradeInventory {

	/**
	 * The constructor only appends; nothing here clears these lists.
	 */
	public static ArrayList<Integer> rightside = new ArrayList<Integer>();
	public static ArrayList<Integer> leftside = new ArrayList<Integer>();

	private QuickTrade plugin;

	public int rightslots;
	public int leftslots;

	public TradeInventory(QuickTrade plugin) {
		this.plugin = plugin;
		// Fill the slot lists of each trader's side for the configured inventory size
		switch (plugin.getSize()) {
		// The left side is columns 0-2 of the top row, then 0-3 of each later row. The right side
		// is columns 6-8, then 5-8. Columns 3-5 of the top row and column 4 below belong to
		// neither side. With 27 slots each side gets 3 + 4 + 4 = 11. A size with no case, such as
		// Rows 1 giving 9, leaves both lists empty.
		case 18:
			leftside.add(0);
			leftside.add(1);
			leftside.add(2);
			leftside.add(9);
			leftside.add(10);
			leftside.add(11);
			leftside.add(12);
			rightside.add(6);
			rightside.add(7);
			rightside.add(8);
			rightside.add(14);
			rightside.add(15);
			rightside.add(16);
			rightside.add(17);
			break;
		case 27:
			leftside.add(0);
			leftside.add(1);
			leftside.add(2);
			leftside.add(9);
			leftside.add(10);
			leftside.add(11);
			leftside.add(12);
			leftside.add(18);
			leftside.add(19);
			leftside.add(20);
			leftside.add(21);
			rightside.add(6);
			rightside.add(7);
			rightside.add(8);
			rightside.add(14);
			rightside.add(15);
			rightside.add(16);
			rightside.add(17);
			rightside.add(23);
			rightside.add(24);
			rightside.add(25);
			rightside.add(26);
			break;
		case 36:
			leftside.add(0);
			leftside.add(1);
			leftside.add(2);
			leftside.add(9);
			leftside.add(10);
			leftside.add(11);
			leftside.add(12);
			leftside.add(18);
			leftside.add(19);
			leftside.add(20);
			leftside.add(21);
			leftside.add(27);
			leftside.add(28);
			leftside.add(29);
			leftside.add(30);
			rightside.add(6);
			rightside.add(7);
			rightside.add(8);
			rightside.add(14);
			rightside.add(15);
			rightside.add(16);
			rightside.add(17);
			rightside.add(23);
			rightside.add(24);
			rightside.add(25);
			rightside.add(26);
			rightside.add(32);
			rightside.add(33);
			rightside.add(34);
			rightside.add(35);
			break;
		case 45:
			leftside.add(0);
			leftside.add(1);
			leftside.add(2);
			leftside.add(9);
			leftside.add(10);
			leftside.add(11);
			leftside.add(12);
			leftside.add(18);
			leftside.add(19);
			leftside.add(20);
			leftside.add(21);
			leftside.add(27);
			leftside.add(28);
			leftside.add(29);
			leftside.add(30);
			leftside.add(36);
			leftside.add(37);
			leftside.add(38);
			leftside.add(39);
			rightside.add(6);
			rightside.add(7);
			rightside.add(8);
			rightside.add(14);
			rightside.add(15);
			rightside.add(16);
			rightside.add(17);
			rightside.add(23);
			rightside.add(24);
			rightside.add(25);
			rightside.add(26);
			rightside.add(32);
			rightside.add(33);
			rightside.add(34);
			rightside.add(35);
			rightside.add(41);
			rightside.add(42);
			rightside.add(43);
			rightside.add(44);
			break;
		case 54:
			leftside.add(0);
			leftside.add(1);
			leftside.add(2);
			leftside.add(9);
			leftside.add(10);
			leftside.add(11);
			leftside.add(12);
			leftside.add(18);
			leftside.add(19);
			leftside.add(20);
			leftside.add(21);
			leftside.add(27);
			leftside.add(28);
			leftside.add(29);
			leftside.add(30);
			leftside.add(36);
			leftside.add(37);
			leftside.add(38);
			leftside.add(39);
			leftside.add(45);
			leftside.add(46);
			leftside.add(47);
			leftside.add(48);
			rightside.add(6);
			rightside.add(7);
			rightside.add(8);
			rightside.add(14);
			rightside.add(15);
			rightside.add(16);
			rightside.add(17);
			rightside.add(23);
			rightside.add(24);
			rightside.add(25);
			rightside.add(26);
			rightside.add(32);
			rightside.add(33);
			rightside.add(34);
			rightside.add(35);
			rightside.add(41);
			rightside.add(42);
			rightside.add(43);
			rightside.add(44);
			rightside.add(50);
			rightside.add(51);
			rightside.add(52);
			rightside.add(53);
			break;
		}
	}

	public static ArrayList<Integer> getLeftSlots() {
		return leftside;
	}

	public static ArrayList<Integer> getRightSlots() {
		return rightside;
	}

}
