// Stands in for the application server: runs the action on the transaction args[0].
public class AppServer {

    public static void main(String[] args) throws Exception {
        System.out.println(new ibase.utility.APIPushTransData().actionHandler(args[0], "", ""));
    }
}
