/*
 * Byte-array helpers used by AESUtil: joining two arrays, and cutting an array down to a given
 * length or to its last non-zero byte.
 */
package cc.belrania.lhzj.utils;

public class ArrayUtils {
	/**
	* 数组链接
	* @param array1 第一数组
	* @param array2 第二数组
	* @return 链接后数组
	*/
	public static byte[] concat(byte[] array1, byte[] array2) {
		// A null on either side yields null, not the other array.
		if(array1 == null || array2 == null){
			return null;
		}
		byte[] new_array = new byte[array1.length+array2.length];
		System.arraycopy(array1, 0, new_array, 0, array1.length);
		System.arraycopy(array2, 0, new_array, array1.length, array2.length);
		return new_array;
	}
	/**
	* 去除数组填充
	* @param src 数组
	* @param byte_len 数组长度
	*/
	public static byte[] noPadding(byte[] src, int byte_len) {
		byte[] result = null;
		if(src == null){
			return null;
		}
		// A positive length keeps that many leading bytes, returning the same array if it is not
		// longer than that. Otherwise trailing zeros are cut; for example, {5,7,0,0} becomes
		// {5,7}, and an all-zero or empty array gives null.
		if (byte_len > 0) {
			if(src.length <=byte_len){
				return src;
			}
			result = new byte[byte_len];
			System.arraycopy(src, 0, result, 0, byte_len);
		} else {
			int last_byte_index = paddingIndex(src);
			if (last_byte_index > 0) {
				result = new byte[last_byte_index];
				System.arraycopy(src, 0, result, 0, last_byte_index);
			}
		}
		return result;
	}

	private static int paddingIndex(byte [] arr)
	{
		for (int i = arr.length - 1; i >= 0; i--)
		{
			if (arr[i] != 0)
			{
				return i + 1;
			}
		}
		// -1 means no non-zero byte exists, which noPadding turns into a null result.
		return -1;
	}
}
