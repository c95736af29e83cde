/*
 * Tests the weather file reader on temporary files made of a three-line header and tab-separated
 * day lines. Each test writes its own file and then checks one of three things: that a malformed
 * line fails construction, the weather at 14:00 on a January day, or the per-month statistics.
 */
package bdm.simulator.readenvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bdm.simulator.date.DateMonth;
import bdm.simulator.date.Day;
import bdm.simulator.time.StandardTime;
import bdm.simulator.utilities.InvalidFileException;
import bdm.simulator.weather.IWeather;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadEnvironmentFromFileTest {

    private static final List<String> HEADER = Arrays.asList("Springfield", "Nowhere", "Northern");
    /** Three January days: date, minimum, average, maximum, precipitation, humidity, wind. */
    private static final List<String> JANUARY = Arrays.asList("01/01/2023\t-5\t0\t5\t0\t40\t3",
            "02/01/2023\t0\t5\t10\t4.5\t80\t20", "03/01/2023\t5\t10\t15\t0\t60\t7");

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the header and then the given lines to a fresh file that the rule deletes after the
     * test, and returns its path.
     */
    private String write(final List<String> days) throws Exception {
        final List<String> lines = new ArrayList<>(HEADER);
        lines.addAll(days);
        final File file = this.folder.newFile();
        Files.write(file.toPath(), lines);
        return file.getPath();
    }

    /** The weather at two in the afternoon of a January day. */
    private static IWeather weather(final String path, final int day, final int year) throws Exception {
        return new ReadEnvironmentFromFile(path).getWeather(new Day.Builder().day(day).month(1).year(year).build(),
                new StandardTime(14, 0, 0));
    }

    @Test(expected = InvalidFileException.class)
    public void aFileWithABadLineIsRefused() throws Exception {
        // "cold" sits in the minimum column, so the constructor throws InvalidFileException.
        new ReadEnvironmentFromFile(this.write(Arrays.asList(JANUARY.get(0), "02/01/2023\tcold\t5\t10\t4.5\t80\t20")));
    }

    @Test
    public void aDayOfTheFileTakesItsOwnLine() throws Exception {
        final IWeather weather = weather(this.write(JANUARY), 2, 2023);
        assertEquals(80, weather.getHumidity());
        // Humidity must equal that day's 80, while temperature only has to lie between its minimum
        // 0 and maximum 10.
        assertTrue(weather.getTemperature() >= 0 && weather.getTemperature() <= 10);
    }

    @Test
    public void aDayOutsideTheFileYearsIsGeneratedFromItsMonth() throws Exception {
        final IWeather weather = weather(this.write(JANUARY), 20, 2030);
        // 2030 is not in the file, so the values come from January's spread: humidity 40 to 80,
        // temperature -5 to 15.
        assertTrue(weather.getHumidity() >= 40 && weather.getHumidity() <= 80);
        assertTrue(weather.getTemperature() >= -5 && weather.getTemperature() <= 15);
    }

    @Test
    public void theMonthStatisticsFollowTheColumnOrder() throws Exception {
        // Offset of the first day line: the header's 28 characters plus its trailing newline, 29.
        final long firstDay = String.join("\n", HEADER).length() + 1;
        final Map<EnvironmentData, Double> january = CompWeather.getProbability(this.write(JANUARY), firstDay)
                .get(DateMonth.JANUARY);
        // Lowest minimum -5, mean of averages (0+5+10)/3 = 5, highest maximum 15, and one rainy
        // day out of three.
        assertEquals(-5, january.get(EnvironmentData.MIN_TEMP), 0);
        assertEquals(5, january.get(EnvironmentData.AVG_TEMP), 0);
        assertEquals(15, january.get(EnvironmentData.MAX_TEMP), 0);
        assertEquals(1.0 / 3, january.get(EnvironmentData.P_RAINY_DAYS), 1e-9);
    }
}
