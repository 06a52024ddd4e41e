-- Castilian ITS database "sample" (MariaDB). Load with: mariadb sample < db/sample.sql
-- It can be loaded again: tables and their rows stay, and the procedures are replaced.

CREATE TABLE IF NOT EXISTS RESIDENTS (
  ResID      INT PRIMARY KEY,
  FirstName  VARCHAR(30) NOT NULL,
  LastName   VARCHAR(30) NOT NULL,
  RoomNum    VARCHAR(10),
  DOB        DATE,
  Phone      VARCHAR(20),
  Mailbox    VARCHAR(10),
  Email      VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS EMERGENCY_CONTACTS (
  ResID        INT PRIMARY KEY,
  FirstName    VARCHAR(30) NOT NULL,
  LastName     VARCHAR(30) NOT NULL,
  Relationship VARCHAR(20),
  Street       VARCHAR(60),
  City         VARCHAR(30),
  State        VARCHAR(20),
  Zip          VARCHAR(10),
  Phone        VARCHAR(20),
  Email        VARCHAR(60),
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID)
);

-- A resident's car and its parking assignment.
CREATE TABLE IF NOT EXISTS CARS (
  PlateNum   VARCHAR(10) PRIMARY KEY,
  ResID      INT NOT NULL,
  Make       VARCHAR(20),
  Model      VARCHAR(20),
  Color      VARCHAR(15),
  Lot        VARCHAR(10),
  Space      INT,
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID)
);

-- One row a month of rent; Paid is set once the payment is received.
CREATE TABLE IF NOT EXISTS RENT (
  ResID      INT NOT NULL,
  DueDate    DATE NOT NULL,
  Amount     DECIMAL(8,2) NOT NULL,
  Paid       BOOLEAN NOT NULL DEFAULT FALSE,
  PRIMARY KEY (ResID, DueDate),
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID)
);

-- The fine codes that a discipline report carries, and their amounts.
CREATE TABLE IF NOT EXISTS FINES (
  FineCode   CHAR(2) PRIMARY KEY,
  Amount     DECIMAL(8,2) NOT NULL
);
INSERT IGNORE INTO FINES VALUES ('F1', 0), ('F2', 50), ('F3', 100), ('F4', 200), ('F5', 500);

CREATE TABLE IF NOT EXISTS DISCIPLINE_REPORT (
  ReportID    INT AUTO_INCREMENT PRIMARY KEY,
  ResID       INT NOT NULL,
  Description VARCHAR(255),
  FineCode    CHAR(2) NOT NULL,
  Action      VARCHAR(255),
  FinePaid    BOOLEAN NOT NULL DEFAULT FALSE,
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID),
  FOREIGN KEY (FineCode) REFERENCES FINES (FineCode)
);

CREATE TABLE IF NOT EXISTS MAINTENANCE_REPORTS (
  ReportID        INT AUTO_INCREMENT PRIMARY KEY,
  ResID           INT NOT NULL,
  RoomNum         VARCHAR(10),
  ReportDate      DATE NOT NULL,
  Description     VARCHAR(255),
  TerminationDate DATE,
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID)
);
