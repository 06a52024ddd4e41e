/**
 * Program entry point: main only builds an Interface and returns.
 */
public class Castilian 
{	
   
    public static void main(String[] args)
    {
        new Interface();
       
    }

   
}
