package com.vallaro.sqft;

import anywheresoftware.b4a.BA;

/******************************
* Small Library with unit conversion formulas
* (volume, length, weight, speed, temperature).
* All results are truncated to int.
*********************************/

@BA.Version(1.00f)

@BA.Author("LibraryAuthor")
@BA.ShortName("SqFt")
public class volume 
{
				
		/**		
		 * acresToSqFt(acres)*<br>
		 * Convert acres to Square feet<br>
		 * Multiply the number of acres by 43560.<br>
		 * Answer will be in square feet.
		 */
		public static int acresToSqFt(int acre)
		{
			int result;
			// Every method takes and returns int. Plain int products wrap silently, so this one is
			// right only up to 49,299 acres, and 49,300 comes back negative.
			result = 43560 * acre;
			return result;
		}
		
		/**		
		 * cubicFeetToLiterSec(cubic feet per second)*<br>
		 * Convert cubic feet per second to liters per second<br>
		 * Multiply the number of cubic feet per second by 28.317.<br>
		 * Answer will be in liters per second.
		 */
		public static int cubicFeetToLiterSec(int cubic_feet)
		{
			int result;
			// Casting a double to int truncates toward zero. Out-of-range values clamp to
			// Integer.MIN_VALUE or MAX_VALUE rather than wrap. For example, 3 gives (int)84.951 =
			// 84.
			result = (int) (28.317 * cubic_feet);
			return result;
		}

		/** 
		 * inchesToMeters(inch)*<br>
		 * Multiply inches by 0.0254<br>
		 * Answer will be in meters<br>
		 * 
		 */
		public static int inchesToMeters(int inch)
		{
			int result;
			// Any input from -39 to 39 gives 0, since 39 * 0.0254 = 0.9906.
			result = (int) (0.0254 * inch);
			return result;
		}
		
		/** 
		 * computeInchestoFeet(inches)*<br>
		 * Divide inches by 12<br>
		 * Answer will be in Feet<br>
		 * 
		 */
		public static int computeInchestoFeet(int inch)
		{
			int result;
			 // Integer division truncates, so 12 and 13 inches both give 1.
			 result = inch / 12;
			return result;
		}
		
		/**		
		 * computeFeettoInches(Feet)*<br>
		 * Convert Feet to Inches<br>
		 * Multiply foot by 12. Answer will be in inches.	
				 */
		public static int computeFeettoInches(int foot)
		{
			int result;
			result = 12 * foot;
			return result;
		}		
			
			
		/**		
		 * computeFeettoYards(foot)*<br>
		 * Convert Feet to Yards<br>
		 * Divide the number of feet by 3<br>
		 * Answer will be in yards<br>
		 */
			public static int computeFeettoYards(int feet)
			{
				int result;
				// 3 feet and 4 feet both give 1.
				result = feet / 3;
				return result;
			}
		
		/**	
		 * computeInchestoYards(inches)*<br>
		 * Convert Inches to Yards<br>
		 * Divide the number of inches by 36.<br>
		 * Answer will be in yards.
		 * 
		 */
		public static int computeInchestoYards(int inch)
		{
			int result;
			result = inch / 36;
			return result;
		}
		
		/**
		 * computeSqft(length, width)*<br>
		 * Compute Square foot<br>
		 * Multiply the number of length by width.<br>
		 * Answer will be in Square foot.
		 * 
		 */
		public static int computeSqft(int length, int width)
		{
			int result;
			// The product wraps on overflow; 50,000 by 50,000 already exceeds Integer.MAX_VALUE.
			result = length *  width;
			return result;
		}

		/** 
		 * cubicFeettocubicInches(foot)*<br>
		 * convert cubic feet to cubic inches<br>
		 * Multiply cubic feet by 1728. Answer will be in cubic inches.	 
		 */
		public static int cubicFeettocubicInches(int foot)
		{
			int result;
			result = 1728 * foot;
			return result;		
		}
		/**					
		 * cubicFeettocubicYards(cubic feet)*<br>
		 * convert cubic feet to cubic yards<br>
		 * Divide cubic feet by 27.<br>
		 * Answer will be in cubic yards.
		 */
		public static int cubicFeettocubicYards(int ft)
		{
			int result;
			// Below 27 cubic feet the result is 0, and 100 gives 3.
			result = ft / 27;
			return result;
		}
		
		/**		
		 * cubicYardstoCubicMeters(cubicYards)*<br>
		 * converting cubic yards into cubic meters<br>
		 * 1 cubic yard is equivalent to .764554858 cubic meters.<br>
		 * Multiply the number of cubic yards by 0.765.<br>
		 * Answer will be in cubic meters. 	 
		 */
		public static int cubicYardstoCubicMeters(int yd)
		{
			int result;
			result = (int) (0.765 * yd);
			return result;
		}
		
		/**
		 * gallonsToLiters(gallons)*<br>
		 * converting Gallons to Liters<br>
		 *  3.78541 Liters is equal to a one Gallon<br>
		 * So Multiply gallons by 3.8<br>
		 * Answer will be in liters.
		 */
		public static int gallonsToLiters(int g)
		{
			int result;
			result = (int) (3.8 * g);
			return result;
		}
			
		/**
		 *cubicFeettoCubicMeters(cubicFeet)*<br>
        * A cubic foot is a three dimensional volume of a cube measuring one foot on each edge.<br>
        * 1 Cubic Foot = 0.028317 Cubic Meter<br>
        * 1 Cubic Meter = 35.3147 Cubic Foot<br>
        * For example,<br>
        * 2.8 Cubic Foot = 0.079288 Cubic Meter<br>
        * 4.2 Cubic Foot = 0.118932 Cubic Meter<br>
        * 5.6 Cubic Foot = 0.158575 Cubic Meter<br>
        * 7 Cubic Foot = 0.198219 Cubic Meter<br>
        * 8.4 Cubic Foot = 0.237863 Cubic Meter<br>
        * 9.8 Cubic Foot = 0.277506 Cubic Meter<br>
        * 11.2 Cubic Foot = 0.31715 Cubic Meter<br>
        * 12.6 Cubic Foot = 0.356794 Cubic Meter
		 */
		public static int cubicFeettoCubicMeters(int cf)
		{
			/* converts cubic foot to its equivalent cubic meter value
			 * CubicMeterValue = 0.028 * CubicFootValue
			 */
			int result;
			result = (int) (.028 * cf);
			return result;		
		}
		
		
		/**
		 *cubicInchestoCentimeters(cubicInches)*<br> 					
	     * A cubic inch is a three dimensional volume of a cube measuring one inch on each edge.<br>
	     * 1 Cubic Inch = 16.387 Cubic Centimeters<br>
	     * 1 Cubic Centimeter = 0.0610237 Cubic Inch
		 */	
		public static int cubicInchestoCentimeters(int CubicInch)
		{
			/* converts cubic inch to its equivalent cubic centimeter value
			 * CubicCentimeterValue = 16.4 * CubicInchValue
			 */
			int result;
			result = (int) (16.4 * CubicInch);
			return result;		
		}		
		
			 /*
			 * feet per second to meters per second<br>
			 * The constant to apply is equal to 0.3048 meters per second, or 0.3048 m/s.
			 */
			public static int feetSecondToMetersSecond(int ft)
			{
				int result;
				result = (int) (0.3048 * ft);
				return result;
			}	
			
			/*
			 * gallonsToCubicMeters
			 As a measure of volume, one U.S. gallon is equal to 3.785 liters, while a liter is equal to 0.264 gallons. For cubic meters, one gallon is 
			 equal to 0.00379 cubic meters, while a cubic meter is equal to 264 gallons.
			 Multiply gallons by .0038.
			 */
			public static int gallonsToCubicMeters(int gal)
			{
				int result;
				// Fewer than 264 gallons gives 0. For example, 263 * 0.0038 = 0.9994, while 264
				// gives 1.0032, which becomes 1.
				result = (int) (.0038 * gal);
				return result;
			}
			
			/*
			 * milesHoursToFeetSecond
			 There are 5280 feet to a mile and 3600 seconds to an hour, so multiply miles per hour by 1.47.
			 */
			public static int milesHoursToFeetSecond(int mph)
			{
				int result;
				// 60 mph gives (int)88.2 = 88.
				result = (int) (mph * 1.47);
				return result;
			}
			
			/*
			 * milesHourToKilometerHour
			 Multiply miles per hour by 1.609.
			 */
			public static int milesHourToKilometerHour(int mph)
			{
				int result;
				result = (int) (mph * 1.609);
				return result;
			}
			
			/*
			 * milesHourToMetersSecond
			 Multiply miles per hour by 0.447.
			 */
			public static int milesHourToMetersSecond(int mph)
			{
				int result;
				result = (int) (mph * 0.447);
				return result;
			}
			
			/*
			 * milesToKilometers
			 Multiply miles by 1.61.
			 */
			public static int milesToKilometers(int miles)
			{
				int result;
				result = (int) (miles * 1.61);
				return result;
			}
			
			/**
			 * <b>gallonsToQuarts</b> <br>
			 * There are four quarts in a gallon, so multiply the number of gallons by 
			 * four to convert to quarts.
			 * @param g
			 * @return quarts
			 */
			public static int gallonstoQuarts(int g)
			{
				int result;
				// g * 4 wraps above 536,870,911.
				result = g * 4;
				return result;
			}
			/**
			 * <b>gallonsToPints</b> <br>
			 * There are 8 pints in a gallon, so multiply the number of gallons by 
			 * eight to convert to pints.
			 * 
			 * @param g
			 * @return pints
			 */
			
			public static int gallonstoPints(int g)
			{
				int result;
				result = g * 8;
				return result;
			}
			
		/**
		 *quartstoGallons(q)* <br>
		 * converting quarts to gallon<p>
		 * s = q / 4
		 * 
		 */
		public static int quartstoGallons(int q)
		{
			int result;
			// Truncates like integer division by 4, so 7 quarts gives 1 and -7 gives -1.
			result = (int) (q * .25);
			return result;
		}		
		
		 /** 
		 * quartstoPints(quarts)*<br>
		 * Converting quarts to pints<br>
		 * There are 2 pints in a quart, so multiply the number of quart by 
		 * two to convert to pints.<br>
		 * Answer will be in pint.	 
		 */
		public static int quartstoPints(int q)
		{
			int result;
			result = 2 * q;
			return result;
		}		
		
		/**					
		 * tonsShortToPounds(tons)*<br>
		 * Converting short ton to pounds<br>
		 * There are 2000 pounds in a short ton. 
		 * 
		 */
		public static int tonsShortToPounds(int ton)
		{
			int result;
			result = 2000 * ton;
			return result;
		}
		
		/**					
		 * tonsMetricToPounds(tons)*<br>
		 * Converting metric ton to pounds<br>
		 * There are 2204 pounds in a metric ton. Answer will be in pounds.	 
		 */
		public static int tonsMetricToPounds(int ton)
		{
			int result;
			result = 2204 * ton;
			return result;
		}		
		
		/**					
		 * poundsToOunces(pounds)*<br>
		 * Converting pounds to ounces<br>
		 * There are 16 ounce in a pound. Answer will be in ounces.	 
		 */
		public static int poundsToOunces(int pound)
		{
			int result;
			result = 16 * pound;
			return result;
		}		

		/**
		 * ouncesToPounds*<br>
		 * Divide ounces by 16<br>
		 */
		public static int ouncesToPounds(int oz)
		{
			int result;
			// 15 gives 0, and 16 and 17 give 1.
			result = oz / 16;
			return result;
		}	
		
		/**					
		 * milesToYards(miles)*<br>
		 * Converting miles to yards<br>
		 * As a measure of length, one U.S. mile is equal to 1,760 yards. As a measure of area,
		 * 1 U.S. square mile is equivalent to 3,097,600 square yards.	 	 
		 */
		public static int milesToYards(int miles)
		{
			int result;
			result = 1760 * miles;
			return result;
		}
		
		/**					
		 * inchesToMillimeters(inch)*<br>
		 * Converting inches to millimeters<br>
		 * Multiply the number of inches by 25.4
		 */
		public static int inchesToMillimeters(int in)
		{
			int result;
			result = (int) (25.4 * in);
			return result;
		}
		
		/**					
		 * inchesToCentimeters(inch)*<br>
		 * Converting inches to centimeters<br>
		 * There are 2.54 centimeters in an inch(cm in)					 
		 */
		public static int inchesToCentimeters(int in)
		{
			int result;
			result = (int) (2.54 * in);
			return result;
		}
		
		/*
		 * gallonToCubicmetersMin
		 * Volume flow rates
		 *1 gpm = 0.0037854117814422 cubic meters per minute
		 * 
		 */
		public static int gallonToCubicmetersMin(int g)
		{
			int result;
			result = (int) (g * .0038);
			return result;
		}
		
		/**
		 * gallonToLiterSec
		 * Volume flow rates
		 *1 gpm = 0.06309019640 litre per second
		 * 
		 */
		
		public static int gallonToLiterSec(int g)
		{
			int result;
			result = (int) (g * .06309);
			return result;
		}

		/**
		 * Multiply by 9/5 and add 32
		 */
		public static int celsiusToFahrenheit(int cel)
		{
			int result;
			// cel * 9 is computed before the integer division, so only the quotient is truncated
			// toward zero. For example, 37 gives 333 / 5 = 66, plus 32 is 98, and -40 gives -40.
			// cel * 9 overflows past about ±238 million.
			result = (cel * 9/5) + 32 ;
			return result;
		}

		/**
		 * Subtract 32 and multiply by 5/9
		 */
		public static int fahrenheitToCelsius(int fah)
		{
			int result;
			// Integer division truncates toward zero for negative values as well. 100 gives 340 /
			// 9 = 37, and 0 gives -160 / 9 = -17.
			result = (fah - 32)*5/9 ;
			return result;
		}

		/**
		 * Multiply by 3
		 */
		public static int yardsToFeet(int yd)
		{
			int result;
			result = 3 * yd;
			return result;
		}
		
		/**
		 * Multiply by 36
		 */
		public static int yardsToInches(int yd)
		{
			int result;
			result = 36 * yd;
			return result;
		}
		/**
		 * Multiply by 640
		 */
		public static int sqMilesToAcres(int mi)
		{
			int result;
			result = 640 * mi;
			return result;
		}
		
		/**
		 * Multiply by 5280 to feet
		 */
		public static int MilesToFeet(int mi)
		{
			int result;
			// Wraps for more than 406,720 miles.
			result = 5280 * mi;
			return result;
		}

		/*
		There are 5280 feet in a mile and 60 minutes in an hour,
		so multiply miles per hour by 88 to get feet per minute.
		*/
		public static int milesHoursToFeetMinute(int mph)
		{
			int result;
			result = 88 * mph;
			return result;
		}		
	}
