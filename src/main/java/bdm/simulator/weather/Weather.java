/*
 * Holds one immutable weather reading created through the nested Builder, which range-checks
 * temperature and humidity before build() passes all five values to the private constructor;
 * toString renders them as one line.
 */
package bdm.simulator.weather;

import java.util.Optional;

/**
 * 
 * This is an immutable {@code IWeather}
 *
 */
public class Weather implements IWeather {
	
	private final double temperature;
	private final Sky sky;
	private final Precipitation precipitation;
	private final int humidity;
	private final Wind wind;
	
	private Weather(double t, Sky s, Precipitation p, int h, Wind w) {
		this.temperature = t;
		this.sky = s;
		this.precipitation = p;
		this.humidity = h;
		this.wind = w;
	}

	public double getTemperature() {
		return temperature;
	}

	public Sky getSky() {
		return sky;
	}

	public Precipitation getPrecipitation() {
		return precipitation;
	}

	public int getHumidity() {
		return humidity;
	}

	public Wind getWind() {
		return wind;
	}
	
	public String toString() {
		return new StringBuilder(String.format("%.01f", temperature)).
						append("°C, ").
						append(sky).
						append(", ").
						append(precipitation).
						append(", Humidity: ").
						append(humidity).
						append("%").
						append(", Wind: ").
						append(wind).
						toString();
	}
	
	
	/**
	 * Sky, precipitation and wind are passed to the Weather unchecked and stay null when not set.
	 */
	public static class Builder {
		
		private Optional<Double> temperature = Optional.empty();
		private Sky sky;
		private Precipitation precipitation;
		private Optional<Integer> humidity = Optional.empty();
		private Wind wind;
		
		/**
		 * A value outside [-100, 100] leaves the Optional empty, which also discards any earlier
		 * valid temperature, so build() will throw.
		 */
		public Builder temperature(double temperature) {
			this.temperature = Optional.of(temperature).
					filter(t -> t >= -100.0 && t <= 100.0);
			return this;
		}
		
		public Builder sky(Sky sky) {
			this.sky = sky;
			return this;
		}
		
		public Builder precipitation(Precipitation precipitation) {
			this.precipitation = precipitation;
			return this;
		}
		
		/**
		 * Same rule as temperature over [0, 100]; 101 clears humidity.
		 */
		public Builder humidity(int humidity) {
			this.humidity = Optional.of(humidity).
					filter(h -> h >= 0 && h <= 100);
			return this;
		}
		
		public Builder wind(Wind wind) {
			this.wind = wind;
			return this;
		}
		
		/**
		 * Throws IllegalArgumentException, with no message, when temperature or humidity is unset
		 * or was rejected by its range filter.
		 */
		public Weather build () {
			if (!this.temperature.isPresent() ||
				!this.humidity.isPresent()) {
				throw new IllegalArgumentException();
			}
			
			return new Weather(this.temperature.get(),
							   this.sky,
							   this.precipitation,
							   this.humidity.get(),
							   this.wind);
		}
		
	}

}
