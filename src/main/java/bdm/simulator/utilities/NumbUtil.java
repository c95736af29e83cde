/*
 * Static helpers over lists of numbers, all working through doubleValue(); average delegates to
 * weightedAverage with unit weights, and probRandDraw builds on randDraw to draw from a weighted
 * slice of an interval.
 */
package bdm.simulator.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;

/**
 * 
 * This contains some useful functions to operate on lists of numeric values
 */
public class NumbUtil {
	
	private NumbUtil() {
		
	}
	
	@SafeVarargs
	public static <X extends Number> ArrayList<X> getListFromValues(X ...args) {
		return new ArrayList<>(Arrays.asList(args));
	}
	
	public static double sum(ArrayList<? extends Number> values) {
		double sum = 0.0;
		
		for (int i = 0; i < values.size(); i++) {
			sum += values.get(i).doubleValue();
		}
		
		return sum;
	}
	
	/**
	 * Keeps the first smallest value on ties because the comparison is strict; an empty list
	 * leaves the Optional empty and get() throws NoSuchElementException, and getMax behaves the
	 * same way.
	 */
	public static <X extends Number> X getMin(ArrayList<X> values) {
		Optional<X> min = Optional.empty();
		
		for (int i = 0; i < values.size(); i++) {
			if (!min.isPresent() ||
					values.get(i).doubleValue() < min.get().doubleValue()) {
				min = Optional.of(values.get(i));
			}
		}
		
		return min.get();
	}
	
	public static <X extends Number> X getMax(ArrayList<X> values) {
		Optional<X> max = Optional.empty();
		
		for (int i = 0; i < values.size(); i++) {
			if (!max.isPresent() ||
					values.get(i).doubleValue() > max.get().doubleValue()) {
				max = Optional.of(values.get(i));
			}
		}
		
		return max.get();
	}
	
	/**
	 * An empty list gives 0.0 / 0, which is NaN.
	 */
	public static double average(ArrayList<? extends Number> values) {
		Weight[] weights = new Weight[values.size()];
		for (int i = 0; i < weights.length; i++) {
			weights[i] = Weight.WEIGHT_1;
		}
		
		return weightedAverage(values, weights);
	}
	
	/**
	 * Iterates over weights, so values needs at least weights.length entries; any extra values are
	 * ignored.
	 */
	public static double weightedAverage(ArrayList<? extends Number> values, Weight[] weights) {
		double sum = 0.0;
		int totWeights = 0;
		for (int i = 0; i < weights.length; i++) {
			sum += values.get(i).doubleValue() * weights[i].getValue();
			totWeights += weights[i].getValue();
		}
		
		return sum / totWeights;
	}
	
	public static double randDraw(Interval<? extends Number> interval) {
		double x = interval.getInfimum().doubleValue();
		double y = interval.getSupremum().doubleValue();
		return Math.random() * (y-x) + x;
	}
	
	/**
	 * Splits the interval into weights.length equal slices, picks one with probability roughly
	 * proportional to its weight, then draws uniformly inside it; for [0, 2] with weights 10, 1, 1
	 * the ticket is a rounded draw in 1..12, the width of 3 gives slices of 1, and a ticket of 11
	 * passes 10, stops at 11 and draws in [1, 1], giving 1.
	 */
	public static double probRandDraw(Interval<? extends Number> interval, Weight[] weights) {
		int sumWeights = 0;
		for (int i = 0; i < weights.length; i++) {
			sumWeights += weights[i].getValue();
		}
		
		double value = Math.round(randDraw(new Interval<>(1, sumWeights)));
		double first = interval.getInfimum().doubleValue();
		double range = interval.getWidth() / weights.length;
		
		sumWeights = 0;
		
		for (int i = 0; i < weights.length; i++) {
			sumWeights += weights[i].getValue();
			if (value <= sumWeights) {
				return randDraw(new Interval<>(first + i * range,
											   Math.round(first + (i + 1) * range) - 1));
			}
		}
		
		return -1.0;
	}

}
