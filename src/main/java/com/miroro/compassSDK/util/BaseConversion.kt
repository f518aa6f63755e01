package com.miroro.compassSDK.util

import java.nio.charset.StandardCharsets
import java.util.Base64

object BaseConversion {

    /**
     * Decodes a Base64-encoded string into its original text representation using the given lib.
     * @param str The Base64-encoded string to decode.
     * @return The decoded text as a String.
     */
    fun base64StrDecoding(str: String): String {
        val decodedBytes = Base64.getDecoder().decode(str)
        return String(decodedBytes, StandardCharsets.UTF_8)
    }

    /**
     * Encodes a string into a Base64 string using the given lib.
     * @param str The string to be encoded.
     * @return The Base64-encoded string.
     */
    fun base64StrEncoding(str: String): String {
        val base64String = Base64.getEncoder().encodeToString(str.toByteArray(StandardCharsets.UTF_8))
        return base64String
    }

    /**
     * Converts an Int location number into a Base60 string without using a the given lib.
     * @param decimalNumber The int location number to be converted.
     * @return The Base60 representation as a String.
     */
    fun intBase10ConvertToBase60(decimalNumber: Int): String {
        // Only the first 60 of these 62 characters are reachable, since remainder is below 60. For
        // example, 125 is 2*60+5 and becomes "25".
        val base60Chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        var result = ""

        // to accept negative int location number
        var num = Math.abs(decimalNumber)

        while (num > 0) {
            val remainder = num % 60
            result = base60Chars[remainder] + result
            num /= 60
        }
        // handle negative int location number
        if (decimalNumber < 0) {
            result = "-$result"
        }
        // handle 0 int location number
        if (decimalNumber == 0) {
            result = "0"
        }
        return result
    }

    /**
     * Converts a Base60 string into Int without using a the given lib.
     * @param num The Base60 string to be converted.
     * @return The decimal value as a Int, or null if the string contains an invalid character.
     */
    fun intConvertFromBase60(num: String): Int? {
        // '-' is listed so that a leading sign passes the character check.
        val base60Chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-"
        var negative_bit = 0
        for(i in num.indices){
           val char = num[i]
           if(!base60Chars.contains(char)){
               return null
           }
        }
        // to include negative base60
        var base60WithoutNegativeBit = num
        // An empty string passes the check above and throws NoSuchElementException here.
        if(num.first()=='-'){
            negative_bit = 1
            base60WithoutNegativeBit = num.substring(1)
            print("hello world "+base60WithoutNegativeBit)
        }
        var result = 0
        for (char in base60WithoutNegativeBit) {
            val value = base60Chars.indexOf(char)
            if (value >= 60) {
                return null
            }
            // The digit value is the character's index, so "25" gives 2*60+5 = 125. Int arithmetic
            // wraps on overflow without an error.
            result = result * 60 + value
        }
        // handle negative int location number
        if(negative_bit ==1){
           return -1*result
        }
        return result
    }


}
