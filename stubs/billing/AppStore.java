// Stand-in for the app store's billing service: it gives the title and price of each SKU on sale
// and answers every purchase unpaid. Only a test's own call to setPaid makes purchases go through.
package billing;

public class AppStore {

	private static boolean paid = false;

	public static String title(String sku) {
		if ("run_test1".equals(sku)) return "Un examen cronometrado. (Tienda)";
		if ("run_test2".equals(sku)) return "Cinco ex\u00e1menes cronometrados. (Tienda)";
		if ("run_test3".equals(sku)) return "Diez ex\u00e1menes cronometrados. (Tienda)";
		return null;
	}

	public static String price(String sku) {
		if ("run_test1".equals(sku)) return "S/. 1.00";
		if ("run_test2".equals(sku)) return "S/. 4.00";
		if ("run_test3".equals(sku)) return "S/. 7.00";
		return null;
	}

	/** True when the store took the payment for sku. */
	public static boolean purchase(String sku) {
		return paid && title(sku) != null;
	}

	public static void setPaid(boolean pPaid) {
		paid = pPaid;
	}
}
