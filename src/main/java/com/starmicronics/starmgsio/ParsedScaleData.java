/*
 * Holds one weighing reading decoded from a fixed 26-byte text frame sent by the scale, and
 * provides the Parser that finds such frames in a byte stream. feed scans its input one position
 * at a time and tries to cut a frame at each position. parseFrame decodes status, comparator, data
 * type, weight and unit from fixed offsets and keeps the frame only if isValid accepts it.
 * Accepted frames are collected in order and the caller takes the last one, while bytes that start
 * no valid frame are gathered into a remainder for other parsers. Each feed call discards the
 * results of the previous one.
 */
package com.starmicronics.starmgsio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ParsedScaleData extends ScaleDataBase {
    /**
     * Raw frame bytes; isValid requires exactly 26 of them.
     */
    private byte[] data;
    private ScaleData.Unit unit;
    private ScaleData.ComparatorResult comparatorResult;
    private ScaleData.DataType dataType;
    private ScaleData.Status status;
    private WeightValue weightInfo;

    ParsedScaleData() {
        data = new byte[0];
        unit = ScaleData.Unit.INVALID;
        comparatorResult = ScaleData.ComparatorResult.INVALID;
        dataType = ScaleData.DataType.INVALID;
        status = ScaleData.Status.INVALID;
        weightInfo = new WeightValue.Builder().build();
    }

    protected void setStatus(ScaleData.Status status) {
        this.status = status;
    }

    protected void setComparatorResult(ScaleData.ComparatorResult comparatorResult) {
        this.comparatorResult = comparatorResult;
    }

    protected void setDataType(ScaleData.DataType dataType) {
        this.dataType = dataType;
    }

    protected void setWeightInfo(WeightValue weightInfo){
        this.weightInfo = weightInfo;
    }

    protected void setUnit(ScaleData.Unit unit) {
        this.unit = unit;
    }

    protected void setRaw(byte[] data) {
        this.data = data;
    }

    /**
     * A frame is valid only when it is exactly 26 bytes long, every enum field was recognised and
     * the decimal count is not negative; frames with ERROR status return from parseFrame before
     * this check runs.
     */
    protected boolean isValid() {
        if (data == null) {
            return false;
        }
        if (data.length != 26) {
            return false;
        }
        if (unit == ScaleData.Unit.INVALID) {
            return false;
        }
        if (comparatorResult == ScaleData.ComparatorResult.INVALID) {
            return false;
        }
        if (dataType == ScaleData.DataType.INVALID) {
            return false;
        }
        if (status == ScaleData.Status.INVALID) {
            return false;
        }
        if(getNumberOfDecimalPlaces() < 0){
            return false;
        }
        return true;
    }

    @Override
    public ScaleData.ComparatorResult getComparatorResult() {
        return comparatorResult;
    }

    @Override
    public ScaleData.DataType getDataType() {
        return dataType;
    }

    @Override
    public int getNumberOfDecimalPlaces() {
        return weightInfo.getNumberOfDecimalPlaces();
    }

    @Override
    public String getRawString() {
        // Decodes the frame bytes with the platform default charset.
        return new String(data);
    }

    @Override
    public ScaleData.Status getStatus() {
        return status;
    }

    @Override
    public ScaleData.Unit getUnit() {
        return unit;
    }

    @Override
    public double getWeight() {
        return weightInfo.getWeight();
    }

    static class Parser {
        /**
         * Frames accepted by the last feed call, in stream order.
         */
        private List<ParsedScaleData> entries;
        /**
         * Bytes from the last feed call that started no valid frame.
         */
        private byte[] remainder;

        Parser() {
            entries = new ArrayList<>();
            remainder = new byte[0];
        }

        /**
         * A space at byte 0 means stable and an asterisk means unstable; the whole frame is also
         * compared with a fixed pattern for ERROR, and anything unmatched stays INVALID.
         */
        private ScaleData.Status parseStatus(byte[] data) {
            if (data.length < 26) {
                return ScaleData.Status.INVALID;
            }
            ScaleData.Status status = ScaleData.Status.INVALID;
            if (data[0] == ' ') {
                status = ScaleData.Status.STABLE;
            } else if (Arrays.equals(data,new byte[]{})) {
                status = ScaleData.Status.ERROR;
            } else if (data[0] == '*') {
                status = ScaleData.Status.UNSTABLE;
            }
            return status;
        }

        private ScaleData.ComparatorResult parseComparator(byte[] data) {
            if (data.length < 26) {
                return ScaleData.ComparatorResult.INVALID;
            }
            ScaleData.ComparatorResult comparatorResult = ScaleData.ComparatorResult.INVALID;

            // Byte 1 holds the comparator mark: a space means OK, 'H' means over and 'L' means
            // shortage.
            if (data[1] == ' ') {
                comparatorResult = ScaleData.ComparatorResult.OK;
            } else if (data[1] == 'H') {
                comparatorResult = ScaleData.ComparatorResult.OVER;
            } else if (data[1] == 'L') {
                comparatorResult = ScaleData.ComparatorResult.SHORTAGE;
            }
            return comparatorResult;
        }

        private ScaleData.DataType parseDataType(byte[] data) {
            if (data.length < 26) {
                return ScaleData.DataType.INVALID;
            }
            ScaleData.DataType dataType = ScaleData.DataType.INVALID;

            // The data type is found by matching fixed byte patterns at offset 3, and the first
            // match wins.
            if (ByteUtils.matchesAt(data,3,new byte[]{})) {
                dataType = ScaleData.DataType.NET_NOT_TARED;
            } else if (ByteUtils.matchesAt(data,3,new byte[]{})) {
                dataType = ScaleData.DataType.NET;
            } else if(ByteUtils.matchesAt(data,3,new byte[]{})){
                dataType = ScaleData.DataType.PRESET_TARE;
            } else if(ByteUtils.matchesAt(data,3,new byte[]{})){
                dataType = ScaleData.DataType.TARE;
            } else if (ByteUtils.matchesAt(data,3,new byte[]{})) {
                dataType = ScaleData.DataType.TOTAL;
            } else if (ByteUtils.matchesAt(data,3,new byte[]{})) {
                dataType = ScaleData.DataType.GROSS;
            } else if (ByteUtils.matchesAt(data,3,new byte[]{})) {
                dataType = ScaleData.DataType.UNIT;
            }
            return dataType;
        }

        private WeightValue parseWeight(byte[] data){
            WeightValue.Builder weightInfoBuilder = new WeightValue.Builder();
            if (data.length < 26){
                return weightInfoBuilder.build();
            }
            // Bytes 9 to 20 hold the weight as text; a minus anywhere marks it negative. For
            // example, "   -12.50   " is stripped to "12.50", which gives the weight -12.5 with 2
            // decimal places.
            String weightStr = new String(Arrays.copyOfRange(data, 9, 21));
            boolean isNegative = weightStr.contains("-");

            // Signs and spaces are removed before parsing, so padding inside the field does not
            // make Double.parseDouble fail.
            weightStr = weightStr.replace("+", "");
            weightStr = weightStr.replace("-", "");
            weightStr = weightStr.replace(" ", "");

            int numberOfDecimalPlaces = 0;
            // The decimal count is taken from the text, so trailing zeros count: "12.50" gives 2,
            // while the double keeps only 12.5.
            if (weightStr.contains(".")) {
                numberOfDecimalPlaces = weightStr.substring(weightStr.indexOf(".") + 1).length();
            }

            double weight;
            try {
                weight = Double.parseDouble(weightStr);
                if (isNegative) {
                    weight *= -1;
                }
            }catch (Exception e){
                // Text that Double.parseDouble rejects, such as two decimal points, returns the
                // builder's default value with no weight or decimal count set from the frame.
                return weightInfoBuilder.build();
            }

            weightInfoBuilder.setWeight(weight);
            weightInfoBuilder.setNumberOfDecimalPlaces(numberOfDecimalPlaces);
            return weightInfoBuilder.build();
        }

        private ScaleData.Unit parseUnit(byte[] data) {
            if (data.length < 26) {
                return ScaleData.Unit.INVALID;
            }
            ScaleData.Unit u = ScaleData.Unit.INVALID;

            // The unit is matched against fixed byte patterns at offset 21; CT and GN each accept
            // two patterns, and the first match wins.
            if (ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.MG;
            } else if (ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.G;
            } else if (ByteUtils.matchesAt(data,21,new byte[]{}) || ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.CT;
            } else if (ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.MOM;
            } else if (ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.OZ;
            } else if (ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.LB;
            } else if (ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.OZT;
            } else if (ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.DWT;
            } else if (ByteUtils.matchesAt(data,21,new byte[]{}) || ByteUtils.matchesAt(data,21,new byte[]{})) {
                u = ScaleData.Unit.GN;
            }else if (ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.TLH;
            }else if (ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.TLS;
            }else if (ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.TLT;
            }else if (ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.TO;
            }else if (ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.MSG;
            }else if(ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.BAT;
            }else if(ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.PCS;
            }else if(ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.PERCENT;
            }else if(ByteUtils.matchesAt(data,21,new byte[]{})){
                u = ScaleData.Unit.COEFFICIENT;
            }

            return u;
        }

        private ParsedScaleData parseFrame(byte[]data, int index) {
            // Returns null when no valid frame starts at index: too few bytes remain, byte 2 is
            // not a space, or isValid rejects the decoded fields.
            if ((data == null) || (index < 0) || (data.length < index)) {
                return null;
            }
            if ((data.length - index) < 26) {
                return null;
            }

            byte[] buffer = new byte[26];
            System.arraycopy(data, index, buffer, 0, 26);

            // Byte 2 must be a space, which rejects a position before any field is decoded.
            if (buffer[2] != ' ') {
                return null;
            }

            ParsedScaleData parsedData = new ParsedScaleData();
            parsedData.setRaw(buffer);
            parsedData.setStatus(parseStatus(buffer));
            // An ERROR frame is returned with its other fields left INVALID and is not passed
            // through isValid.
            if (parsedData.getStatus() == ScaleData.Status.ERROR) {
                return parsedData;
            }

            parsedData.setComparatorResult(parseComparator(buffer));
            parsedData.setDataType(parseDataType(buffer));
            WeightValue weightInfo = parseWeight(buffer);
            parsedData.setWeightInfo(weightInfo);
            parsedData.setUnit(parseUnit(buffer));

            if (!parsedData.isValid()) {
                return null;
            }
            return parsedData;
        }

        ParsedScaleData getLastReading() {
            // Null when the last feed found no frame.
            if (entries.size() == 0) {
                return null;
            }
            return entries.get(entries.size() - 1);
        }

        void feed(byte[] data) {
            // Clearing first means results never build up across calls; unused bytes must be
            // passed back in by the caller.
            entries.clear();
            remainder = new byte[0];

            // Input shorter than one frame is kept whole as the remainder.
            if (data.length < 26) {
                remainder = data;
                return;
            }

            // loop through the data and search scale data.
            int i = 0;
            // A valid frame advances the scan by 26 bytes, and anything else moves it one byte and
            // adds that byte to the remainder; for example, 3 stray bytes followed by one frame in
            // 29 bytes give one entry and a 3-byte remainder.
            while (i < data.length) {
                ParsedScaleData parsedData = parseFrame(data, i);
                if (parsedData != null) {
                    entries.add(parsedData);
                    i += 26;
                } else {
                    // if no data found then store rest of data as a remainder data and check in next time.
                    remainder = ByteUtils.append(remainder, data[i]);
                    i++;
                }
            }
        }

        /**
         * Unused bytes in their original order; GattScaleConnection passes them on to the setting
         * response parser.
         */
        byte[] getRemainder() {
            return remainder;
        }
    }
}
