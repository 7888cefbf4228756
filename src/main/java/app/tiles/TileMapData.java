/*
 * Stores a pair of byte bounds together with four short arrays passed in at construction, and
 * exposes them through getters. The bounds are widened to unsigned ints, and their difference is
 * kept as length. equals and hashCode both use all seven stored values and compare the arrays by
 * content through bouncycastle utilities. Two instances built from equal but separate arrays
 * therefore compare equal and hash alike.
 */
package app.tiles;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;
import org.bouncycastle.util.Arrays;

public class TileMapData {
    private int start, end, length;

    private short[][][] primaryTable, secondaryTable;
    private short[][] index;
    private short[] values;

    public TileMapData(byte start, byte end, short[][][] primaryTable, short[][][] secondaryTable, short[][] index, short[] values) {
        // Bounds are stored as unsigned byte values
        this.start = start & 0xFF;
        // Example: bytes -16 and -1 become 240 and 255, giving a length of 15. Without the mask
        // they would stay -16 and -1.
        this.end = end & 0xFF;
        // length is negative when end is below start; for example, 200 and 10 give -190. Nothing
        // here rejects that.
        this.length = this.end - this.start;

        // The arrays are stored as passed, not copied, and the getters return them as they are.
        // Changes made through any reference to them alter what equals and hashCode see.
        this.primaryTable = primaryTable;
        this.secondaryTable = secondaryTable;
        this.index = index;
        this.values = values;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public short[][][] getPrimaryTable() {
        return primaryTable;
    }

    public short[][][] getSecondaryTable() {
        return secondaryTable;
    }

    public short[] getValues() {
        return values;
    }

    public short[][] getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // instanceof already yields false for null, and it also accepts subclasses of TileMapData.
        if (obj != null && obj instanceof TileMapData) {
            TileMapData data = (TileMapData) obj;

            result = this.start == data.getStart() &&
                    this.end == data.getEnd() &&
                    this.length == data.getLength() &&
                    RainbowUtil.equals(this.primaryTable, data.getPrimaryTable()) &&
                    RainbowUtil.equals(this.secondaryTable, data.getSecondaryTable()) &&
                    RainbowUtil.equals(this.index, data.getIndex()) &&
                    RainbowUtil.equals(this.values, data.getValues());
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 37 and adds the next part in int arithmetic, so large values
        // wrap around silently. The result still depends on the same seven values that equals
        // compares.
        return ((((((this.start * 37 + this.end) * 37 + this.length) * 37 +
                Arrays.hashCode(this.primaryTable)) * 37 +
                Arrays.hashCode(this.secondaryTable)) * 37 +
                Arrays.hashCode(this.index)) * 37 +
                Arrays.hashCode(this.values));
    }
}
