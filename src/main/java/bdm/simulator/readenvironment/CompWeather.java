/*
 * Builds per-month weather statistics from the tab-separated daily lines of a weather file,
 * starting at a given byte offset. getProbability clears the shared static map, runs a Worker
 * thread and waits for it to finish. The worker calls readComputeFile, which folds each line into
 * its month's map through computeMap and, after the last line, turns the sums into averages
 * through computeMapAvg. An exception in the worker leaves the map empty, and getProbability
 * reports that as InvalidFileException. The static map is the only channel between the thread and
 * the caller, and each call replaces the previous result.
 */
package bdm.simulator.readenvironment;

import bdm.simulator.date.DateMonth;
import bdm.simulator.utilities.InvalidFileException;
import bdm.simulator.utilities.NumbUtil;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * The Class CompWeather. Computes per-month weather statistics from a weather data file.
 * Class utilities for ReadEnvironmentFromFile.
 * 
 */
public class CompWeather {

    /**
     * Month-to-statistics map, written by the worker and read by getProbability after join; join
     * makes the worker's writes visible to the caller.
     */
    private static Map<DateMonth, Map<EnvironmentData, Double>> probability = new HashMap<>();   
    
    private CompWeather() { };
    /**
	 * Run the worker that read the weather data from a file. If the worker fails the computed map is empty
	 * and an {@link bdm.simulator.utilities.InvalidFileException} is thrown.
	 * 
     * @param filePath 
     *            the file to read the weather data
     * @param filePointer 
     *            the filePointer were start read
     * @return  a map with the data computed by the file.
     * @throws InvalidFileException  
     *            if the computed map is empty.
     * @throws InterruptedException 
     *            if interrupted while waiting for the worker.
     */
    public static Map<DateMonth, Map<EnvironmentData, Double>> getProbability(final String filePath, final long filePointer) 
       throws InvalidFileException, InterruptedException {
        // Reset so that months from an earlier call don't mix into this result.
        probability = new HashMap<>();
        Worker worker = new Worker(filePath, filePointer);
        worker.start();
        worker.join();
        if (probability.isEmpty()) {
            throw new InvalidFileException(filePath);
        }
        // Copies only the outer map; the per-month maps are the same objects the static field
        // holds.
        return new HashMap<>(probability);
    }

    private static class Worker extends Thread {

        private final String filePath;
        private final long filePointer;

        private Worker(final String filePath, final long filePointer) {
            this.filePath = filePath;
            this.filePointer = filePointer;
        }
        /**
         * 
         * {@inheritDoc}
         */
        @Override
        public void run() {
            try {
                readComputeFile(this.filePath, this.filePointer);
            } catch (Exception e) {
                // A failure, including a malformed line, discards partial results, so the caller
                // sees an empty map and throws.
                probability = new HashMap<>();
            }
        }

    }

    /**
     * Each data line is tab-separated, with a date field in day/month/year form first, then the
     * minimum, average and maximum temperature, the precipitation, the humidity and the wind.
     */
    private static void readComputeFile(final String filePath, final long filePointer) throws IOException {
        String[] currentLine;
        DateMonth month;
        int year;
        final Map<DateMonth, Integer> nDays = new HashMap<>();
        try (RandomAccessFile in = new RandomAccessFile(filePath, "r")) {
            // No header is skipped here, so filePointer must already point past the city header
            // lines.
            in.seek(filePointer);
            while (in.getFilePointer() < in.length()) {
                currentLine = in.readLine().split("\t");
                int tmpIndex = 0;
                // Field 0 is day/month/year; its middle part minus one indexes DateMonth.values(),
                // so "15/03/2010" selects values()[2].
                month = DateMonth.values()[Integer.parseInt(currentLine[tmpIndex].split("/")[tmpIndex + 1]) - 1];
                // tmpIndex++ yields 0 for the column and then becomes 1, so split("/")[tmpIndex +
                // 1] reads part 2, the year: 2010 in the example above.
                year = Integer.parseInt(currentLine[tmpIndex++].split("/")[tmpIndex + 1]);
                // Per-month line count: NumbUtil.sum gets 1 and the previous count (0 on the
                // month's first line); computeMapAvg uses this count as the divisor.
                nDays.put(month, (int) NumbUtil.sum(NumbUtil.getListFromValues(1, nDays.get(month) != null ? nDays.get(month) : 0)));
                probability.put(month, computeMap(month, year, currentLine));
            }
        }
        // Putting values for keys that already exist is not a structural change, so updating the
        // map while iterating its keySet is allowed.
        for (DateMonth m : probability.keySet()) {
            probability.put(m, computeMapAvg(m, nDays));
        }
    }

    /**
     * Folds one line into its month's running map from columns 1 min temperature, 2 average
     * temperature, 3 max temperature, 4 precipitation, 5 humidity and 6 wind; averages are kept as
     * sums until computeMapAvg.
     */
    private static Map<EnvironmentData, Double> computeMap(final DateMonth month, final int year, final String[] currentLine) {
        Map<EnvironmentData, Double> map = probability.get(month);
        if (map == null) {
            map = new HashMap<>();
        }
        int tmpIndex = 1;
        // Each absent key starts from its fold's identity: Integer.MAX_VALUE for a minimum,
        // Integer.MIN_VALUE for a maximum, 0.0 for a sum.
        map.put(EnvironmentData.FIRST_YEAR, 
                NumbUtil.getMin(NumbUtil.getListFromValues((double) year, getXorY(map, EnvironmentData.FIRST_YEAR, Integer.MAX_VALUE))));
        map.put(EnvironmentData.LAST_YEAR, 
                NumbUtil.getMax(NumbUtil.getListFromValues((double) year, getXorY(map, EnvironmentData.LAST_YEAR, Integer.MIN_VALUE))));
        map.put(EnvironmentData.MIN_TEMP, 
                NumbUtil.getMin(NumbUtil.getListFromValues(Double.parseDouble(currentLine[tmpIndex++]), 
                        getXorY(map, EnvironmentData.MIN_TEMP, Double.MAX_VALUE))));
        map.put(EnvironmentData.AVG_TEMP, 
                NumbUtil.sum(NumbUtil.getListFromValues(Double.parseDouble(currentLine[tmpIndex++]), 
                        getXorY(map, EnvironmentData.AVG_TEMP, 0.0))));
        // -Double.MAX_VALUE is the seed, not Double.MIN_VALUE, because the latter is the smallest
        // positive double and would beat any maximum below zero.
        map.put(EnvironmentData.MAX_TEMP, 
                NumbUtil.getMax(NumbUtil.getListFromValues(Double.parseDouble(currentLine[tmpIndex++]), 
                        getXorY(map, EnvironmentData.MAX_TEMP, -Double.MAX_VALUE))));
        // Counts days with precipitation above zero; tmpIndex is not advanced, so the next entry
        // reads the same column 4.
        map.put(EnvironmentData.P_RAINY_DAYS, 
                Double.parseDouble(currentLine[tmpIndex]) > 0 ? NumbUtil.sum(NumbUtil.getListFromValues(getXorY(map, 
                        EnvironmentData.P_RAINY_DAYS, 0.0), 1.0)) : getXorY(map, EnvironmentData.P_RAINY_DAYS, 0.0));
        map.put(EnvironmentData.MAX_PRECIPITATION, 
                NumbUtil.getMax(NumbUtil.getListFromValues(Double.parseDouble(currentLine[tmpIndex++]), 
                        getXorY(map, EnvironmentData.MAX_PRECIPITATION, -Double.MAX_VALUE))));
        // Column 5 feeds the minimum, maximum and average humidity; only the average entry
        // advances tmpIndex.
        map.put(EnvironmentData.MIN_HUMIDITY, 
                NumbUtil.getMin(NumbUtil.getListFromValues(Double.parseDouble(currentLine[tmpIndex]), 
                        getXorY(map, EnvironmentData.MIN_HUMIDITY, Double.MAX_VALUE))));
        map.put(EnvironmentData.MAX_HUMIDITY, 
                NumbUtil.getMax(NumbUtil.getListFromValues(Double.parseDouble(currentLine[tmpIndex]), 
                        getXorY(map, EnvironmentData.MAX_HUMIDITY, -Double.MAX_VALUE))));
        map.put(EnvironmentData.AVG_HUMIDITY, 
                NumbUtil.sum(NumbUtil.getListFromValues(Double.parseDouble(currentLine[tmpIndex++]), 
                        getXorY(map, EnvironmentData.AVG_HUMIDITY, 0.0))));
        map.put(EnvironmentData.AVG_WIND, 
                NumbUtil.sum(NumbUtil.getListFromValues(Double.parseDouble(currentLine[tmpIndex++]), 
                        getXorY(map, EnvironmentData.AVG_WIND, 0.0))));
        return map;
    }

    /**
     * Divides the summed fields by the month's line count; for example, 8 rainy lines out of 31
     * give P_RAINY_DAYS 8/31, about 0.26, the fraction of rainy days. Minimum, maximum and year
     * entries are left as they are.
     */
    private static Map<EnvironmentData, Double> computeMapAvg(final DateMonth month, final Map<DateMonth, Integer> nDays) {
        Map<EnvironmentData, Double> map = probability.get(month);
        map.put(EnvironmentData.AVG_TEMP, map.get(EnvironmentData.AVG_TEMP) / nDays.get(month));
        map.put(EnvironmentData.AVG_HUMIDITY, map.get(EnvironmentData.AVG_HUMIDITY) / nDays.get(month));
        map.put(EnvironmentData.AVG_WIND, map.get(EnvironmentData.AVG_WIND) / nDays.get(month));
        map.put(EnvironmentData.P_RAINY_DAYS, map.get(EnvironmentData.P_RAINY_DAYS) / nDays.get(month));
        return map;
    }

    /**
     * Stored value for key, or y when the key is absent.
     */
    private static double getXorY(final Map<EnvironmentData, Double> map, final EnvironmentData key, final double y) {
        return (map.get(key) == null) ? y : map.get(key);
    }
}
