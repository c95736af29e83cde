/*
 * Serves weather for a city from a file whose first three lines hold the city, nation and
 * hemisphere and whose other lines hold daily records. The constructor reads the header, remembers
 * where the records start and has CompWeather build per-month statistics from that point.
 * getWeather recomputes the day's values only when the day changes. If the year lies within the
 * month's recorded years, it searches the file for that day's record; otherwise, or when no record
 * is found, it draws values from the month's statistics. In both cases hourly temperatures are set
 * first, then precipitation and sky, which depend on the temperature at the requested hour.
 */
package bdm.simulator.readenvironment;

import bdm.simulator.date.DateMonth;
import bdm.simulator.date.Day;
import bdm.simulator.date.IDay;
import bdm.simulator.place.City;
import bdm.simulator.place.Hemisphere;
import bdm.simulator.place.ICity;
import bdm.simulator.time.ITime;
import bdm.simulator.utilities.DayTimeSlot;
import bdm.simulator.utilities.Interval;
import bdm.simulator.utilities.InvalidFileException;
import bdm.simulator.utilities.NumbUtil;
import bdm.simulator.utilities.Weight;
import bdm.simulator.weather.IWeather;
import bdm.simulator.weather.Precipitation;
import bdm.simulator.weather.Sky;
import bdm.simulator.weather.Weather;
import bdm.simulator.weather.Wind;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ReadEnvironmentFromFile implements IReadEnvironment {

    private static final int HOURS_IN_A_DAY = 24;

    private final String filePath;
    /**
     * Byte offset where the next record search starts; null until readCity sets it past the
     * header, then moved past each record that is found.
     */
    private Long filePointer;
    private final ICity city;
    /**
     * Last requested day, compared on each call to decide whether the cached day values must be
     * recomputed.
     */
    private Optional<IDay> day;
    private Optional<ITime> time;
    private final Map<DateMonth, Map<EnvironmentData, Double>> data;
    /**
     * Current day's values keyed by EnvironmentData, overwritten whenever the day changes.
     */
    private final Map<EnvironmentData, Double> dataMonth;
    /**
     * Temperature for each hour 0 to 23 of the current day.
     */
    private final Map<Integer, Double> temperaturePerHours;

    public ReadEnvironmentFromFile(final String filePath) throws InvalidFileException {
        this.filePath = filePath;
        this.day = Optional.empty();
        this.time = Optional.empty();
        this.dataMonth = new HashMap<>();
        this.temperaturePerHours = new HashMap<>();
        try {
            // readCity must run first, because it sets filePointer, which getProbability needs as
            // the offset of the first record.
            this.city = this.readCity();
            this.data = CompWeather.getProbability(this.filePath, this.filePointer);
        } catch (Exception e) {
            throw new InvalidFileException(this.filePath);
        }
    }

    public ICity getCity() {
        return this.city;
    }

    public IWeather getWeather(final IDay day, final ITime time) throws IOException {
        this.time = Optional.of(time);
        // The same day with another time reuses dataMonth and the hourly temperatures; only the
        // hour that is looked up changes.
        if (!this.day.isPresent() || !this.day.get().equals(day)) {
            this.day = Optional.of(day);
            if (this.checkYearData()) {
                this.readWeather();
            } else {
                this.generateWeather();
            }
        }
        // Precipitation and sky read the temperature at the time just stored, so they reflect the
        // requested hour.
        return new Weather.Builder().temperature(this.getTemperature()).sky(this.getSky())
                .precipitation(this.getPrecipitation()).wind(this.getWind()).humidity((int) Math.round(this.getHumidity())).build();
    }

    private boolean checkYearData() {
        // Inclusive check against the first and last year seen for the day's month.
        if (this.day.get().getYear() >= this.data.get(this.day.get().getDateMonth()).get(EnvironmentData.FIRST_YEAR)
                && this.day.get().getYear() <= this.data.get(this.day.get().getDateMonth()).get(EnvironmentData.LAST_YEAR)) {
            return true;
        } else {
            return false;
        }
    }

    // The file starts with three lines: city name, nation and hemisphere.
    private ICity readCity() throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(this.filePath, "r")) {
            // Any third line other than exactly "Southern" yields NORTHERN, including a misspelled
            // value; a missing one throws.
            ICity city = new City(in.readLine(), in.readLine(), in.readLine().equals("Southern") ? Hemisphere.SOUTHERN : Hemisphere.NORTHERN);
            // Offset right after the third header line, where the records begin.
            this.filePointer = in.getFilePointer();
            return city;      
        }
    }

    private void readWeather() throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(this.filePath, "r")) {
            in.seek(this.filePointer);
            String[] currentLine;
            boolean find = false;
            // The scan runs forward from the stored offset, so a day before the last one found is
            // not reached and falls back to generated values.
            while (in.getFilePointer() < in.length() && !find) {
                currentLine = in.readLine().split("\t");
                if (this.day.get().equals(this.getDayFromV(currentLine[0].split("/")))) {
                    find = true;
                    int index = 0;
                    // Pre-increment reads columns 1 to 6: minimum, average and maximum
                    // temperature, then precipitation, humidity and wind.
                    this.dataMonth.put(EnvironmentData.MIN_TEMP, Double.parseDouble(currentLine[++index]));
                    this.dataMonth.put(EnvironmentData.AVG_TEMP, Double.parseDouble(currentLine[++index]));
                    this.dataMonth.put(EnvironmentData.MAX_TEMP, Double.parseDouble(currentLine[++index]));
                    // Hourly temperatures must exist before computeSky, which classifies
                    // precipitation using the current hour's temperature.
                    this.computeTemperature();
                    this.dataMonth.put(EnvironmentData.PRECIPITATION_QUANTITY, Double.parseDouble(currentLine[++index]));
                    this.dataMonth.put(EnvironmentData.AVG_HUMIDITY, Double.parseDouble(currentLine[++index]));
                    this.dataMonth.put(EnvironmentData.AVG_WIND, Double.parseDouble(currentLine[++index]));
                    this.dataMonth.put(EnvironmentData.SKY, this.computeSky());
                }
            }
            if (find) {
                // The next search starts after this record.
                this.filePointer = in.getFilePointer();
            } else {
                this.generateWeather();
            }
        }
    }

	private IDay getDayFromV(final String[] v) {
		int index = 0;
		// Parts are taken as day, month and year, in that order, as in "15/03/2010".
		return new Day.Builder().day(Integer.parseInt(v[index++])).month(Integer.parseInt(v[index++])).year(Integer.parseInt(v[index])).build();
	}

    private void generateWeather() {
        final Map<EnvironmentData, Double> monthData = this.data.get(this.day.get().getDateMonth());
        // The minimum is drawn with probRandDraw between the month's minimum and average; the
        // maximum is drawn the same way between the average and the maximum.
        this.dataMonth.put(EnvironmentData.MIN_TEMP, NumbUtil.probRandDraw(new Interval<>(monthData.get(EnvironmentData.MIN_TEMP), 
                monthData.get(EnvironmentData.AVG_TEMP
                )), new Weight[] {Weight.WEIGHT_1, Weight.WEIGHT_5, Weight.WEIGHT_20, Weight.WEIGHT_5, Weight.WEIGHT_1}));
        this.dataMonth.put(EnvironmentData.AVG_TEMP, monthData.get(EnvironmentData.AVG_TEMP));
        this.dataMonth.put(EnvironmentData.MAX_TEMP, NumbUtil.probRandDraw(new Interval<>(monthData.get(EnvironmentData.AVG_TEMP), monthData.get(EnvironmentData.MAX_TEMP)), 
                new Weight[] {Weight.WEIGHT_2, Weight.WEIGHT_3, Weight.WEIGHT_1}));
        this.computeTemperature();
        // Set before computePrecipitation, which reads it through getHumidity.
        this.dataMonth.put(EnvironmentData.AVG_HUMIDITY, NumbUtil.probRandDraw(new Interval<>(monthData.get(EnvironmentData.MIN_HUMIDITY), 
                monthData.get(EnvironmentData.MAX_HUMIDITY)), new Weight[] {Weight.WEIGHT_3, Weight.WEIGHT_4, Weight.WEIGHT_3}));
        this.dataMonth.put(EnvironmentData.PRECIPITATION_QUANTITY, this.computePrecipitation(monthData.get(EnvironmentData.P_RAINY_DAYS), 
                monthData.get(EnvironmentData.MAX_PRECIPITATION)));
        // Draws an index between 0 and the last Wind constant with six weights, rounds it and
        // stores that level's minimum speed; getWind maps the speed back to a Wind.
        this.dataMonth.put(EnvironmentData.AVG_WIND, Wind.values()[(int) Math.round(NumbUtil.probRandDraw(
                new Interval<>(0, Wind.values().length - 1), new Weight[] {Weight.WEIGHT_200, Weight.WEIGHT_100, Weight.WEIGHT_50, Weight.WEIGHT_10, 
                        Weight.WEIGHT_2, Weight.WEIGHT_1}))].getMinSpeed());
        this.dataMonth.put(EnvironmentData.SKY, this.computeSky());
    }

    private double getTemperature() {
        // Relies on computeTemperature having filled hours 0 to 23 and on getHours returning a
        // value in that range.
        return this.temperaturePerHours.get(this.time.get().getHours());
    }

    // Splits the daily temperature range into four levels and draws each hour's value from its time slot's level.
    private void computeTemperature() {
        double minTemp = this.dataMonth.get(EnvironmentData.MIN_TEMP);
        double maxTemp = this.dataMonth.get(EnvironmentData.MAX_TEMP);
        // Splits max minus min into MAX_TEMPERATURE_LEVEL equal bands, and each hour draws inside
        // its slot's band lvl; for example, min 10, max 18 and 2 per band put level 3 between 14
        // and 16.
        final double rangeTimeSlot = (maxTemp - minTemp) / DayTimeSlot.MAX_TEMPERATURE_LEVEL;
        int lvl;
        for (int i = 0; i < HOURS_IN_A_DAY; i++) {
            lvl = DayTimeSlot.getTimeSlot(i).getTemperatureLevel();
            this.temperaturePerHours.put(i, NumbUtil.randDraw(new Interval<>(minTemp + (rangeTimeSlot * (lvl - 1)), 
                    minTemp + (rangeTimeSlot * lvl))));
        }
    }

    private Sky getSky() {
        // The stored sky value is rounded to an index into Sky.values().
        return Sky.values()[(int) Math.round(this.dataMonth.get(EnvironmentData.SKY))];
    }

    private double computeSky() {
        final Interval<Integer> interval;
        // With any precipitation only indices 3 to 5 can be drawn; a CLEAR result allows 0 to 5.
        interval = this.getPrecipitation().equals(Precipitation.CLEAR) 
                ? new Interval<>(0, 5) 
                : new Interval<>(3, 5);
        return NumbUtil.randDraw(interval);
    }

    private Precipitation getPrecipitation() {
        return Precipitation.getPrecipitation(this.dataMonth.get(EnvironmentData.PRECIPITATION_QUANTITY), this.getTemperature());
    }

    private double computePrecipitation(final double prob, final double max) {
        // The rain weight comes from the rainy-day probability times humidity, so 0.25 and 80 give
        // 20. It is set against WEIGHT_70 in a draw between 0 and 1, and a rounded result of 1
        // means rain.
        final Weight rainyWeight = Weight.getWeight(prob * this.getHumidity());
        boolean rainyDay = Math.round(NumbUtil.probRandDraw(new Interval<>(0, 1), 
                new Weight[] {Weight.WEIGHT_70, rainyWeight})) > 0;
        final int index = (int) Math.round(NumbUtil.probRandDraw(new Interval<>(Precipitation.LIGHT_RAIN.ordinal(), 
                Precipitation.VIOLENT_RAIN.ordinal()), new Weight[] {Weight.WEIGHT_70, Weight.WEIGHT_40, Weight.WEIGHT_10, Weight.WEIGHT_5}));
        // The upper bound is the next category's minimum intensity, or the month's maximum
        // precipitation when VIOLENT_RAIN is drawn.
        final double supInterval = (index == Precipitation.VIOLENT_RAIN.ordinal()) ? max : Precipitation.values()[index + 1].getMinIntensity();
        // Dry days return 0 whatever category was drawn.
        return rainyDay ? NumbUtil.probRandDraw(new Interval<>(Precipitation.values()[index].getMinIntensity(), 
                supInterval), new Weight[] {Weight.WEIGHT_5, Weight.WEIGHT_1}) : 0;
    }

    private double getHumidity() {
        return this.dataMonth.get(EnvironmentData.AVG_HUMIDITY);
    }

    private Wind getWind() {
        return Wind.getWind(this.dataMonth.get(EnvironmentData.AVG_WIND));
    }
}
